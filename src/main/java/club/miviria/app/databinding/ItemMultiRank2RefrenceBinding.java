/*
 * Gives typed access to the view inflated from item_multi_rank2_refrence, whose root element is
 * itself a LatestBookRecyclerView. Both inflate overloads end in bind, which casts that root once
 * and stores the same object as rootView and as latestRecyclerView.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.LatestBookRecyclerView;

public final class ItemMultiRank2RefrenceBinding implements ViewBinding {
  @NonNull
  public final LatestBookRecyclerView rootView;

  @NonNull
  public final LatestBookRecyclerView latestRecyclerView;

  public ItemMultiRank2RefrenceBinding(@NonNull LatestBookRecyclerView rootView,
      @NonNull LatestBookRecyclerView latestRecyclerView) {
    this.rootView = rootView;
    this.latestRecyclerView = latestRecyclerView;
  }

  @Override
  @NonNull
  public LatestBookRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiRank2RefrenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiRank2RefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_rank2_refrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiRank2RefrenceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the view is not a LatestBookRecyclerView.
    LatestBookRecyclerView latestRecyclerView = (LatestBookRecyclerView) rootView;

    return new ItemMultiRank2RefrenceBinding((LatestBookRecyclerView) rootView, latestRecyclerView
    );
  }
}
