/*
 * Gives typed access to the views of the fragment_home_h layout, whose root is a ConstraintLayout.
 * It holds four direct views plus a nested HomeHeaderViewHBinding built from the cl_tops
 * container. inflate builds the layout and passes its root to bind. bind resolves the header
 * first, then the remaining ids in order, and builds the binding only when all are present.
 * Otherwise it reports the first missing id by resource name.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.StatusViewLayout;

public final class FragmentHomeHBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the cl_tops view, not the view itself.
   */
  @NonNull
  public final HomeHeaderViewHBinding topsHeaderBinding;

  @NonNull
  public final StatusViewLayout homeStatusLayout;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final RecyclerView newListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  public FragmentHomeHBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeHeaderViewHBinding topsHeaderBinding,
      @NonNull StatusViewLayout homeStatusLayout, @NonNull RecyclerView homeRecyclerView,
      @NonNull RecyclerView newListRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshHome) {
    this.rootView = rootView;
    this.topsHeaderBinding = topsHeaderBinding;
    this.homeStatusLayout = homeStatusLayout;
    this.homeRecyclerView = homeRecyclerView;
    this.newListRecyclerView = newListRecyclerView;
    this.swipeRefreshHome = swipeRefreshHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view breaks out of this block, leaving id on the first id not found; for example,
    // if cl_tops is absent, cl_tops is reported and none of the later ids are searched.
    missingId: {
      id = R.id.cl_tops;
      View clTops = ViewBindings.findChildViewById(rootView, id);
      if (clTops == null) {
        break missingId;
      }
      // The header binding is built before home_svl is looked up, so anything this call throws
      // surfaces ahead of a missing-view report for the later ids.
      HomeHeaderViewHBinding topsHeaderBinding = HomeHeaderViewHBinding.bind(clTops);

      id = R.id.home_svl;
      StatusViewLayout homeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeStatusLayout == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_new_list;
      RecyclerView newListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newListRecyclerView == null) {
        break missingId;
      }

      id = R.id.swip_home;
      SwipeRefreshLayout swipeRefreshHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new FragmentHomeHBinding((ConstraintLayout) rootView, topsHeaderBinding,
          homeStatusLayout, homeRecyclerView, newListRecyclerView, swipeRefreshHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
