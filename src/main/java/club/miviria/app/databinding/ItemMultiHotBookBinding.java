/*
 * Binds the item_multi_hot_book layout: a RelativeLayout root with a ShapeableImageView, an
 * ImageView and three TextViews. inflate creates the tree and calls bind. bind fetches the five
 * children by id in field order and builds the binding only if all exist; otherwise it throws with
 * the missing view's resource name. The constructor only stores the references, which callers then
 * read directly.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMultiHotBookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgBook;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStaffReadOnly;

  public ItemMultiHotBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgBook, @NonNull ImageView imgRank, @NonNull TextView tvAuthor,
      @NonNull TextView tvName, @NonNull TextView tvStaffReadOnly) {
    this.rootView = rootView;
    this.imgBook = imgBook;
    this.imgRank = imgRank;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvStaffReadOnly = tvStaffReadOnly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiHotBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiHotBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce fitting layout params while leaving the view detached.
    // The addView below attaches it, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_hot_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiHotBookBinding bind(@NonNull View rootView) {

    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Any break leaves the block past the return. Lookups run imgBook, imgRank, tvAuthor, tvName,
    // tvStaffReadOnly, so only the first missing one is reported.
    missingId: {
      id = R.id.img_book;
      // Returns null when no descendant has this id. A view of another class under the id throws
      // ClassCastException instead.
      ShapeableImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.img_rank;
      ImageView imgRank = ViewBindings.findChildViewById(rootView, id);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffReadOnly == null) {
        break missingId;
      }

      // Reached only after all five views are found. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ItemMultiHotBookBinding((RelativeLayout) rootView, imgBook, imgRank, tvAuthor,
          tvName, tvStaffReadOnly);
    }
    // Reports the full resource name, such as club.miviria.app:id/img_rank, rather than the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
