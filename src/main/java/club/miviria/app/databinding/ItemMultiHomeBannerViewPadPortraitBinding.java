/*
 * Wraps the item_multi_home_banner_view_pad_portrait layout, whose root is a HomeTopBannerView
 * with no children bound. inflate builds it and calls bind, which casts the root and stores that
 * one object as both rootView and homeBannerView.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.HomeTopBannerView;

public final class ItemMultiHomeBannerViewPadPortraitBinding implements ViewBinding {
  @NonNull
  public final HomeTopBannerView rootView;

  @NonNull
  public final HomeTopBannerView homeBannerView;

  public ItemMultiHomeBannerViewPadPortraitBinding(@NonNull HomeTopBannerView rootView,
      @NonNull HomeTopBannerView homeBannerView) {
    this.rootView = rootView;
    this.homeBannerView = homeBannerView;
  }

  @Override
  @NonNull
  public HomeTopBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiHomeBannerViewPadPortraitBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiHomeBannerViewPadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Adding the view
    // happens separately below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_home_banner_view_pad_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiHomeBannerViewPadPortraitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If this layout's root is not a HomeTopBannerView, the cast throws ClassCastException.
    HomeTopBannerView homeBannerView = (HomeTopBannerView) rootView;

    return new ItemMultiHomeBannerViewPadPortraitBinding((HomeTopBannerView) rootView,
        homeBannerView);
  }
}
