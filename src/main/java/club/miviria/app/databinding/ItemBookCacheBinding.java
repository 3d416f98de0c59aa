/*
 * Holds references to the views of the item_book_cache layout, rooted at a LinearLayout. inflate
 * builds the tree and passes its root to bind. bind finds six children by id: a checkbox, two
 * image views and three text views. Either all six are found and a binding is returned, or bind
 * throws naming the first one missing.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ItemBookCacheBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final AppCompatImageView imgBookCover;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references unchecked; bind is what guarantees that none is missing.
   */
  public ItemBookCacheBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull AppCompatImageView imgBookCover, @NonNull AppCompatImageView imgDelete,
      @NonNull TextView tvBookName, @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imgBookCover = imgBookCover;
    this.imgDelete = imgDelete;
    this.tvBookName = tvBookName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_book_cache, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCacheBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in declaration order, so only the first missing id is reported. If both
    // img_delete and tv_time are absent, the break after img_delete leaves id at R.id.img_delete
    // and tv_time is never searched.
    missingId: {
      id = R.id.cb_select;
      // The generic result is cast at assignment; a view of another type under cb_select throws
      // ClassCastException.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.img_book_cover;
      AppCompatImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself must be a LinearLayout.
      return new ItemBookCacheBinding((LinearLayout) rootView, cbSelect, imgBookCover, imgDelete,
          tvBookName, tvSize, tvTime);
    }
    // Converts the failing id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
