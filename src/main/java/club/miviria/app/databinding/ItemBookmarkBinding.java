/*
 * Holds references to the views of the item_bookmark layout, rooted at a LinearLayout. inflate
 * builds the view tree, optionally attaches it to a parent, and hands the root to bind. bind looks
 * up five children by id and passes them to the constructor. Any absent child makes bind throw
 * with that child's resource name.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgType;

  @NonNull
  public final TextView tvBookNote;

  @NonNull
  public final TextView tvBookText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  /**
   * Assigns fields without checking; the non-null guarantee comes from bind.
   */
  public ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgType,
      @NonNull TextView tvBookNote, @NonNull TextView tvBookText, @NonNull TextView tvDate,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvBookNote = tvBookNote;
    this.tvBookText = tvBookText;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root, which bind needs, while the parent
    // still informs its layout params.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    // A null parent with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break jumps to the error path with id left on the failing lookup; if tv_date is
    // missing, the message names tv_date, and tv_delete is never searched.
    missingId: {
      id = R.id.img_type;
      // A view under img_type that is not an AppCompatImageView throws ClassCastException at this
      // assignment.
      AppCompatImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_book_note;
      TextView tvBookNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNote == null) {
        break missingId;
      }

      id = R.id.tv_book_text;
      TextView tvBookText = ViewBindings.findChildViewById(rootView, id);
      if (tvBookText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemBookmarkBinding((LinearLayout) rootView, imgType, tvBookNote, tvBookText,
          tvDate, tvDelete);
    }
    // Produces the full package:type/entry name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
