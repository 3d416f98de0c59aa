/*
 * Binds a layout whose root view is itself a HotPicksBookView, so rootView and hotPicksBookView
 * refer to one object; bind only checks and casts the given view, and inflate builds it before
 * calling bind.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.HotPicksBookView;

public final class LayoutHomePickViewBinding implements ViewBinding {
  @NonNull
  public final HotPicksBookView rootView;

  @NonNull
  public final HotPicksBookView hotPicksBookView;

  /**
   * The two arguments could differ if this is called directly, but bind always passes the same
   * instance for both.
   */
  public LayoutHomePickViewBinding(@NonNull HotPicksBookView rootView,
      @NonNull HotPicksBookView pickView) {
    this.rootView = rootView;
    this.hotPicksBookView = pickView;
  }

  @Override
  @NonNull
  public HotPicksBookView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePickViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the referenced view; a root of another class
    // throws ClassCastException here.
    HotPicksBookView hotPicksBookView = (HotPicksBookView) rootView;

    return new LayoutHomePickViewBinding(hotPicksBookView, hotPicksBookView);
  }

  @NonNull
  public static LayoutHomePickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_pick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
