/*
 * Gives typed access to the item_multi_rank3 layout, a FrameLayout root holding one
 * HotPicksBookRecyclerView. inflate builds the tree and passes it to bind, which finds that child
 * by id and either returns the binding or throws with the child's resource name.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.HotPicksBookRecyclerView;

public final class ItemMultiRank3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HotPicksBookRecyclerView hotPicksRecyclerView;

  public ItemMultiRank3Binding(@NonNull FrameLayout rootView,
      @NonNull HotPicksBookRecyclerView hotPicksRecyclerView) {
    this.rootView = rootView;
    this.hotPicksRecyclerView = hotPicksRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiRank3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiRank3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_rank3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiRank3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view that is missing.
    int id;
    missingId: {
      id = R.id.hot_picks_recycler_view;
      HotPicksBookRecyclerView hotPicksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException follows.
      return new ItemMultiRank3Binding((FrameLayout) rootView, hotPicksRecyclerView);
    }
    // Reached only when the lookup returned null; id still holds R.id.hot_picks_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
