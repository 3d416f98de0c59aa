/*
 * Gives typed access to the item_multi_rank1 layout, a FrameLayout root wrapping one
 * FullWidthReadBookRecyclerView. inflate builds the tree and passes it to bind, which finds that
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
import club.miviria.app.business.home2.widget.FullWidthReadBookRecyclerView;

public final class ItemMultiRank1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FullWidthReadBookRecyclerView fullWidthReadRecyclerView;

  public ItemMultiRank1Binding(@NonNull FrameLayout rootView,
      @NonNull FullWidthReadBookRecyclerView fullWidthReadRecyclerView) {
    this.rootView = rootView;
    this.fullWidthReadRecyclerView = fullWidthReadRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiRank1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiRank1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_rank1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiRank1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view that is missing.
    int id;
    missingId: {
      id = R.id.full_width_read_recycler_view;
      FullWidthReadBookRecyclerView fullWidthReadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthReadRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException follows.
      return new ItemMultiRank1Binding((FrameLayout) rootView, fullWidthReadRecyclerView);
    }
    // Reached only when the lookup returned null; id still holds
    // R.id.full_width_read_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
