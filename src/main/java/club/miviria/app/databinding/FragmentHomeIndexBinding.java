/*
 * Gives typed access to the fragment_home_index layout, whose root is a SwipeRefreshLayout
 * wrapping a HomeMultiRecyclerView. bind looks up only the recycler view by id and reuses the root
 * as the refresh layout, so two fields point at one object.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.HomeMultiRecyclerView;

public final class FragmentHomeIndexBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final HomeMultiRecyclerView recyclerView;

  /**
   * Always the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  public FragmentHomeIndexBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull HomeMultiRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshHome) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshHome = swipeRefreshHome;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // recycler_view is the only id looked up, so it is the only one this method can report as
    // missing.
    missingId: {
      id = R.id.recycler_view;
      HomeMultiRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the view it is given, so the root is
      // cast and reused rather than looked up; a root of another type throws ClassCastException
      // here.
      SwipeRefreshLayout swipeRefreshHome = (SwipeRefreshLayout) rootView;

      return new FragmentHomeIndexBinding((SwipeRefreshLayout) rootView, recyclerView,
          swipeRefreshHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
