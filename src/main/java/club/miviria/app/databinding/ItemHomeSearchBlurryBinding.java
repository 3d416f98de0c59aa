/*
 * Gives typed access to the item_home_search_blurry layout, a LinearLayout root holding a single
 * TextView, tv_blurry_name. The inflate overloads load the layout and pass it to bind. bind builds
 * the binding only when that TextView is found and otherwise throws NullPointerException naming
 * its id.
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

public final class ItemHomeSearchBlurryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBlurryName;

  public ItemHomeSearchBlurryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBlurryName) {
    this.rootView = rootView;
    this.tvBlurryName = tvBlurryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchBlurryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchBlurryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes LayoutInflater return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_home_search_blurry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchBlurryBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.tv_blurry_name;
      TextView tvBlurryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurryName == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemHomeSearchBlurryBinding((LinearLayout) rootView, tvBlurryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
