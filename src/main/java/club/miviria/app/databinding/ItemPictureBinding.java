/*
 * Wraps the item_picture layout, a FrameLayout with an AppCompatImageView and two plain Views,
 * using the same three IDs and field names as the item_picture2 binding. inflate builds the tree
 * and passes it to bind, which looks up img_book, view_border and view_cover in turn. The first
 * one missing is named in a NullPointerException; otherwise the constructor stores all of them.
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

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bookImage;

  /**
   * border and cover are exposed as plain View, so only View-level operations are available on
   * them.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View cover;

  public ItemPictureBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bookImage,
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
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if it is missing.
    int id;
    // Lookups stop at the first failure, so missing img_book and view_cover together report
    // img_book.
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

      // The root is cast to FrameLayout; another root type fails here with ClassCastException.
      return new ItemPictureBinding((FrameLayout) rootView, bookImage, border, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
