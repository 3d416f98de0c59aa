/*
 * Wraps the item_multi_home_banner_view layout, whose root is a HomeTopBannerView. inflate builds
 * that view and passes it to bind, which casts it and stores the one object as both rootView and
 * homeBannerView.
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

public final class ItemMultiHomeBannerViewBinding implements ViewBinding {
  @NonNull
  public final HomeTopBannerView rootView;

  @NonNull
  public final HomeTopBannerView homeBannerView;

  public ItemMultiHomeBannerViewBinding(@NonNull HomeTopBannerView rootView,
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
  public static ItemMultiHomeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiHomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_home_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiHomeBannerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    HomeTopBannerView homeBannerView = (HomeTopBannerView) rootView;

    return new ItemMultiHomeBannerViewBinding((HomeTopBannerView) rootView, homeBannerView);
  }
}
