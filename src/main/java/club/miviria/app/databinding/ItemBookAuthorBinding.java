/*
 * Wraps the item_book_author layout, whose only view is a TextView root that serves as both
 * rootView and tvAuthor. inflate creates the layout and bind casts its root, with no child lookup.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;

public final class ItemBookAuthorBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView tvAuthor;

  public ItemBookAuthorBinding(@NonNull TextView rootView, @NonNull TextView tvAuthor) {
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookAuthorBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this is the only guard against null; a bare cast of null would
    // pass and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or this cast throws ClassCastException.
    TextView tvAuthor = (TextView) rootView;

    return new ItemBookAuthorBinding((TextView) rootView, tvAuthor);
  }
}
