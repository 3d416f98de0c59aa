/*
 * Wraps the item_chapter layout: a RelativeLayout root holding an ImageView, a nested
 * RecyclerView, a title TextView and a View. Inflate builds the tree, bind resolves the four
 * children by ID in order and throws on the first missing one, and the constructor stores them.
 * Nothing here sets the RecyclerView's adapter or layout manager.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrows;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPoints;

  /**
   * Keeps the references unchecked; only bind guarantees they are non-null and belong to one tree.
   */
  public ItemChapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrows,
      @NonNull RecyclerView rvChapter, @NonNull TextView tvTitle, @NonNull View viewPoints) {
    this.rootView = rootView;
    this.ivArrows = ivArrows;
    this.rvChapter = rvChapter;
    this.tvTitle = tvTitle;
    this.viewPoints = viewPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the return value stays the item root (with true the inflater
    // returns the parent), while passing parent still lets layout params come from it.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_arrows;
      ImageView ivArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivArrows == null) {
        break missingId;
      }

      // If iv_arrows is found but rv_chapter is not, id holds R.id.rv_chapter at the break and the
      // thrown message names that entry.
      id = R.id.rv_chapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_points;
      View viewPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewPoints == null) {
        break missingId;
      }

      // The layout's top-level view must be a RelativeLayout; otherwise bind fails with
      // ClassCastException even after every lookup succeeded.
      return new ItemChapterBinding((RelativeLayout) rootView, ivArrows, rvChapter, tvTitle,
          viewPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
