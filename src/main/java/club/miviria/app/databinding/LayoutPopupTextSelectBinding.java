/*
 * Wraps the layout_popup_text_select view tree, a LinearLayout that holds four image views, in
 * typed fields. inflate creates the tree from that resource and passes it to bind. bind resolves
 * the four images by id in a fixed order and throws a NullPointerException naming the first one
 * that is missing.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class LayoutPopupTextSelectBinding implements ViewBinding {
  /**
   * Comes from a cast of the view given to bind, so that view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgSearch;

  public LayoutPopupTextSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgCopy,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgSearch) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.imgSearch = imgSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, and placing its root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root. A true
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_text_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupTextSelectBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup leaves this block early. The binding is constructed only after
    // all four images are found.
    missingId: {
      id = R.id.img_add;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_copy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      return new LayoutPopupTextSelectBinding((LinearLayout) rootView, imgAdd, imgCopy, imgDelete,
          imgSearch);
    }
    // id still holds the id of the failed lookup. For example, it is R.id.img_delete when img_add
    // and img_copy were found but img_delete was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
