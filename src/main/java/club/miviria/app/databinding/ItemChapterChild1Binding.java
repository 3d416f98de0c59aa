/*
 * Binds the item_chapter_child_1 layout to fields for a RelativeLayout root, an ImageView, a
 * nested RecyclerView, a title TextView and a View, using the same IDs that ItemChapterBinding
 * looks up. Control goes from inflate to bind to the constructor, and bind stops at the first ID
 * it cannot find.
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

public final class ItemChapterChild1Binding implements ViewBinding {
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

  public ItemChapterChild1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrows,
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
  public static ItemChapterChild1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the layout's root are not turned into layout
    // params; use the three-argument form when the row's size must follow a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter_child_1, parent, false);
    // Adding after inflating keeps root as the item view itself, which is what bind needs; passing
    // a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterChild1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for the error: with iv_arrows and view_points both missing, the message
      // names iv_arrows because it is tried first.
      id = R.id.iv_arrows;
      ImageView ivArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivArrows == null) {
        break missingId;
      }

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

      return new ItemChapterChild1Binding((RelativeLayout) rootView, ivArrows, rvChapter, tvTitle,
          viewPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
