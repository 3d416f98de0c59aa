/*
 * Gives typed access to the four required views of the fragment_home layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and pass its root to bind. bind looks
 * each view up by id in a fixed order and builds the binding only if every lookup succeeds.
 * Otherwise it reports the first missing id by resource name in a NullPointerException.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusViewLayout homeStatusLayout;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final RecyclerView newListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusViewLayout homeStatusLayout, @NonNull RecyclerView homeRecyclerView,
      @NonNull RecyclerView newListRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshHome) {
    this.rootView = rootView;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is left to
    // the check below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, so id names the first
    // view not found; if rv_home is absent, rv_new_list and swip_home are never searched.
    missingId: {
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

      // Throws ClassCastException if the view passed in is not a ConstraintLayout, even when all
      // four children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeStatusLayout,
          homeRecyclerView, newListRecyclerView, swipeRefreshHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
