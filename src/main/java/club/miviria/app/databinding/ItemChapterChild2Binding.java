/*
 * Binds the item_chapter_child_2 layout: a RelativeLayout root with an ImageView, a title TextView
 * and a View, without the RecyclerView the other chapter bindings hold. Inflate builds the tree,
 * bind resolves the three children by ID and throws on the first missing one, and the constructor
 * stores them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ItemChapterChild2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrows;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPoints;

  /**
   * No checks run here; callers that skip bind must supply non-null views themselves.
   */
  public ItemChapterChild2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrows,
      @NonNull TextView tvTitle, @NonNull View viewPoints) {
    this.rootView = rootView;
    this.ivArrows = ivArrows;
    this.tvTitle = tvTitle;
    this.viewPoints = viewPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter_child_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterChild2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Three lookups guard the return, and each failure leaves id at the ID just tried; for a
    // layout missing only tv_title, the block exits there and view_points is never looked up.
    missingId: {
      id = R.id.iv_arrows;
      ImageView ivArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivArrows == null) {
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

      return new ItemChapterChild2Binding((RelativeLayout) rootView, ivArrows, tvTitle,
          viewPoints);
    }
    // Reached only through a break, so id has always been assigned before it is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
