/*
 * Gives typed access to the item_multi_pad_refrence_portrait_rank2 layout: a FrameLayout root
 * holding a HotPicksBookRankRecyclerView and a HotPicksBookRecyclerView3. inflate builds the tree
 * and hands it to bind, which finds both children by id, rank list first, and builds the binding
 * only when both exist.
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
import club.miviria.app.business.home2.widget.HotPicksBookRecyclerView3;

public final class ItemMultiPadRefrencePortraitRank2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HotPicksBookRankRecyclerView hotPicksBookRankRecyclerView;

  @NonNull
  public final HotPicksBookRecyclerView3 hotPicksBookRecyclerView3;

  public ItemMultiPadRefrencePortraitRank2Binding(@NonNull FrameLayout rootView,
      @NonNull HotPicksBookRankRecyclerView hotPicksBookRankRecyclerView,
      @NonNull HotPicksBookRecyclerView3 hotPicksBookRecyclerView3) {
    this.rootView = rootView;
    this.hotPicksBookRankRecyclerView = hotPicksBookRankRecyclerView;
    this.hotPicksBookRecyclerView3 = hotPicksBookRecyclerView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPadRefrencePortraitRank2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPadRefrencePortraitRank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_pad_refrence_portrait_rank2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPadRefrencePortraitRank2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed one; if only the
      // second view is absent, id ends as R.id.hot_picks_book_recycler_view3.
      id = R.id.hot_picks_book_rank_recycler_view;
      HotPicksBookRankRecyclerView hotPicksBookRankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksBookRankRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_picks_book_recycler_view3;
      HotPicksBookRecyclerView3 hotPicksBookRecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksBookRecyclerView3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemMultiPadRefrencePortraitRank2Binding((FrameLayout) rootView,
          hotPicksBookRankRecyclerView, hotPicksBookRecyclerView3);
    }
    // Converts the numeric id to its resource name so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
