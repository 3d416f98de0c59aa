/*
 * Gives typed access to the item_multi_rank2_subscription layout, a FrameLayout root holding one
 * HotPicksBookRankRecyclerView. inflate builds the tree and passes it to bind, which finds that
 * child by id and either returns the binding or throws with the child's resource name.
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
import club.miviria.app.business.home2.widget.HotPicksBookRankRecyclerView;

public final class ItemMultiRank2SubscriptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HotPicksBookRankRecyclerView hotPicksBookRankRecyclerView;

  public ItemMultiRank2SubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull HotPicksBookRankRecyclerView hotPicksBookRankRecyclerView) {
    this.rootView = rootView;
    this.hotPicksBookRankRecyclerView = hotPicksBookRankRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiRank2SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiRank2SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_rank2_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiRank2SubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view that is missing.
    int id;
    missingId: {
      // The child is looked up under R.id.recycler_view, not an id spelled like the field name, so
      // the layout must keep that id on this view.
      id = R.id.recycler_view;
      HotPicksBookRankRecyclerView hotPicksBookRankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksBookRankRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemMultiRank2SubscriptionBinding((FrameLayout) rootView,
          hotPicksBookRankRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
