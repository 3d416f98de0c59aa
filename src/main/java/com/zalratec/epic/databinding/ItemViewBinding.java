/*
 * Binds the item layout to typed fields for its custom web view, its text view and its root
 * LinearLayout. inflate produces the view and passes it to bind. bind fills every field, or throws
 * and names the first child it could not find.
 */
package com.zalratec.epic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.epic.R;
import com.zalratec.epic.fixed.view.MyFolioWebView;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyFolioWebView folioWebView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView textView;

  public ItemViewBinding(@NonNull LinearLayout rootView, @NonNull MyFolioWebView folioWebView,
      @NonNull LinearLayout itemLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.folioWebView = folioWebView;
    this.itemLayout = itemLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not the parent, is what gets bound, and then
    // attaches it by hand if asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.folioWebView;
      MyFolioWebView folioWebView = ViewBindings.findChildViewById(rootView, id);
      if (folioWebView == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException only after folioWebView has been found, while a missing folioWebView is
      // reported first.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemViewBinding((LinearLayout) rootView, folioWebView, itemLayout, textView);
    }
    // id names whichever lookup broke out of the block, for example textView when folioWebView
    // exists but textView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
