/*
 * Wraps the item_multi_title_more layout, a LinearLayout holding a title TextView and a "view
 * more" TextView, in an object whose final fields give direct access to those views. Both inflate
 * overloads end in bind, which resolves the two children by ID once and hands them to the
 * constructor. Callers then reach the children through the fields and the whole row through
 * getRoot, without searching the view tree again.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ItemMultiTitleMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewMore;

  public ItemMultiTitleMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.title = title;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiTitleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiTitleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens separately below, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_multi_title_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiTitleMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if it is missing.
    int id;
    // The lookups run in order and the first missing child ends the block, so if both tv_title and
    // tv_view_more were absent the error would name tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemMultiTitleMoreBinding((LinearLayout) rootView, title, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
