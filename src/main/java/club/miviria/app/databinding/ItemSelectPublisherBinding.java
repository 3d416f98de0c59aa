/*
 * Binds the item_select_publisher layout: a LinearLayout root plus the TextView found under
 * tv_publish_name, stored in publishName. Callers reach bind through either inflate overload or
 * call it on a view inflated elsewhere; a missing child stops construction with a
 * NullPointerException that carries the resource name of the id.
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

public final class ItemSelectPublisherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView publishName;

  public ItemSelectPublisherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPublishName) {
    this.rootView = rootView;
    this.publishName = tvPublishName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the new view the parent's layout params while
    // returning the inflated root itself, which bind needs; addView does the attaching.
    View root = inflater.inflate(R.layout.item_select_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPublisherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_publish_name;
      TextView publishName = ViewBindings.findChildViewById(rootView, id);
      if (publishName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemSelectPublisherBinding((LinearLayout) rootView, publishName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
