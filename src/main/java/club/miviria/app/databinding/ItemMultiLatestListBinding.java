/*
 * Gives typed access to the view inflated from item_multi_latest_list, whose root element is
 * itself a LatestBookRecyclerView. Either inflate overload builds the view and hands it to bind,
 * which casts that root once and stores the same object in both rootView and
 * latestBookRecyclerView.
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

public final class ItemMultiLatestListBinding implements ViewBinding {
  @NonNull
  public final LatestBookRecyclerView rootView;

  @NonNull
  public final LatestBookRecyclerView latestBookRecyclerView;

  public ItemMultiLatestListBinding(@NonNull LatestBookRecyclerView rootView,
      @NonNull LatestBookRecyclerView latestBookRecyclerView) {
    this.rootView = rootView;
    this.latestBookRecyclerView = latestBookRecyclerView;
  }

  @Override
  @NonNull
  public LatestBookRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiLatestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiLatestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_latest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiLatestListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LatestBookRecyclerView latestBookRecyclerView = (LatestBookRecyclerView) rootView;

    return new ItemMultiLatestListBinding((LatestBookRecyclerView) rootView, latestBookRecyclerView
    );
  }
}
