/*
 * Wraps a layout whose root is itself a RecyclerView, so rootView and rvHot1 always hold the same
 * object. inflate builds the view tree and hands it to bind, which casts the root and passes it to
 * the constructor twice.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;

public final class HeadViewForHomeTop2Binding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHot1;

  public HeadViewForHomeTop2Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvHot1) {
    this.rootView = rootView;
    this.rvHot1 = rvHot1;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewForHomeTop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewForHomeTop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes layout params from it. Attaching is left to
    // addView below, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.head_view_for_home_top2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewForHomeTop2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the list itself. A root of any other class
    // throws ClassCastException here.
    RecyclerView rvHot1 = (RecyclerView) rootView;

    return new HeadViewForHomeTop2Binding((RecyclerView) rootView, rvHot1);
  }
}
