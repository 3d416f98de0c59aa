/*
 * Gives typed access to the view inflated from item_multi_pad_portrait_latest_list, whose root
 * element is itself a LatestBookRecyclerView2. The inflate overloads build that view and pass it
 * to bind, which casts the root once and keeps the same object in both rootView and
 * latestRecyclerView, so either field reaches the list.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.LatestBookRecyclerView2;

public final class ItemMultiPadPortraitLatestListBinding implements ViewBinding {
  @NonNull
  public final LatestBookRecyclerView2 rootView;

  @NonNull
  public final LatestBookRecyclerView2 latestRecyclerView;

  public ItemMultiPadPortraitLatestListBinding(@NonNull LatestBookRecyclerView2 rootView,
      @NonNull LatestBookRecyclerView2 latestRecyclerView) {
    this.rootView = rootView;
    this.latestRecyclerView = latestRecyclerView;
  }

  @Override
  @NonNull
  public LatestBookRecyclerView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPadPortraitLatestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPadPortraitLatestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_multi_pad_portrait_latest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPadPortraitLatestListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LatestBookRecyclerView2 latestRecyclerView = (LatestBookRecyclerView2) rootView;

    return new ItemMultiPadPortraitLatestListBinding((LatestBookRecyclerView2) rootView,
        latestRecyclerView);
  }
}
