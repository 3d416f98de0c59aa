/*
 * Binds item_full_width_book: a RelativeLayout root holding a LabelFlowLayout, a
 * ShapeableImageView and three TextViews. inflate creates the tree and passes it to bind, which
 * resolves the five children by id in a fixed order and throws on the first one missing. The ids
 * are the same ones ItemFullWidthBook2Binding uses, so a layout must define every one of them to
 * bind here.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.LabelFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFullWidthBookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ShapeableImageView bookImage;

  @NonNull
  public final LabelFlowLayout flowLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView staffReadOnlyLabel;

  /**
   * Parameter order mirrors bind's lookup sequence rather than the field order. author, name and
   * staffReadOnlyLabel share the TextView type, so mixing them up compiles silently.
   */
  public ItemFullWidthBookBinding(@NonNull RelativeLayout rootView,
      @NonNull LabelFlowLayout flowLayout, @NonNull ShapeableImageView bookImage,
      @NonNull TextView author, @NonNull TextView name, @NonNull TextView staffReadOnlyLabel) {
    this.rootView = rootView;
    this.author = author;
    this.bookImage = bookImage;
    this.flowLayout = flowLayout;
    this.name = name;
    this.staffReadOnlyLabel = staffReadOnlyLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullWidthBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullWidthBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root itself; the parent is passed
    // only for layout params.
    View root = inflater.inflate(R.layout.item_full_width_book, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullWidthBookBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Each lookup overwrites id before searching, so on a break id names exactly the view that was
    // not found. Example: flow_layout found and img_book absent leaves id equal to R.id.img_book.
    missingId: {
      id = R.id.flow_layout;
      LabelFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.img_book;
      ShapeableImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView staffReadOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (staffReadOnlyLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemFullWidthBookBinding((RelativeLayout) rootView, flowLayout, bookImage, author,
          name, staffReadOnlyLabel);
    }
    // The message carries the resource name instead of the bare integer, so the missing view can
    // be identified from the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
