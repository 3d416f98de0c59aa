/*
 * Wraps the item_picture2 layout, a FrameLayout holding an AppCompatImageView and two plain Views,
 * so a picture cell can reach its image and the border and cover views through fields. inflate
 * produces the tree and hands it to bind, which resolves img_book, view_border and view_cover in
 * that order. It throws a NullPointerException naming the first one missing.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ItemPicture2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bookImage;

  /**
   * border and cover are typed only as View, so callers get just View operations such as
   * visibility or background on them.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View cover;

  public ItemPicture2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bookImage,
      @NonNull View border, @NonNull View cover) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.border = border;
    this.cover = cover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicture2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, is done separately and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picture2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicture2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if it is missing.
    int id;
    // Since the lookups stop at the first failure, a layout lacking both view_border and
    // view_cover reports view_border.
    missingId: {
      id = R.id.img_book;
      AppCompatImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.view_border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new ItemPicture2Binding((FrameLayout) rootView, bookImage, border, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
