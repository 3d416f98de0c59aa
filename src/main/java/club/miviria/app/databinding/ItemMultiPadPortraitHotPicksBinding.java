/*
 * Builds a typed handle on the item_multi_pad_portrait_hot_picks layout: a LinearLayout root with
 * three HotPicksBookTopView, two HotPicksBookView and one HotPicksBookRecyclerView2 children.
 * inflate creates the view tree and passes it to bind. bind looks the six children up by id in a
 * fixed order and either constructs the binding with all of them or throws, naming the first one
 * absent.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.HotPicksBookRecyclerView2;
import club.miviria.app.business.home2.widget.HotPicksBookTopView;
import club.miviria.app.business.home2.widget.HotPicksBookView;

public final class ItemMultiPadPortraitHotPicksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HotPicksBookTopView bookTopView1;

  @NonNull
  public final HotPicksBookTopView bookTopView2;

  @NonNull
  public final HotPicksBookTopView bookTopView3;

  @NonNull
  public final HotPicksBookView hotPicksBookView1;

  @NonNull
  public final HotPicksBookView hotPicksBookView2;

  @NonNull
  public final HotPicksBookRecyclerView2 hotPicksRecyclerView;

  /**
   * bind calls this only after all six lookups have returned a view, so on that path no field is
   * null.
   */
  public ItemMultiPadPortraitHotPicksBinding(@NonNull LinearLayout rootView,
      @NonNull HotPicksBookTopView bookTopView1, @NonNull HotPicksBookTopView bookTopView2,
      @NonNull HotPicksBookTopView bookTopView3, @NonNull HotPicksBookView hotPicksBookView1,
      @NonNull HotPicksBookView hotPicksBookView2,
      @NonNull HotPicksBookRecyclerView2 hotPicksRecyclerView) {
    this.rootView = rootView;
    this.bookTopView1 = bookTopView1;
    this.bookTopView2 = bookTopView2;
    this.bookTopView3 = bookTopView3;
    this.hotPicksBookView1 = hotPicksBookView1;
    this.hotPicksBookView2 = hotPicksBookView2;
    this.hotPicksRecyclerView = hotPicksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPadPortraitHotPicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPadPortraitHotPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_pad_portrait_hot_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPadPortraitHotPicksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the one that failed; if
      // book_top_view3 is absent, the first two lookups succeed and the block exits with id equal
      // to R.id.book_top_view3.
      id = R.id.book_top_view1;
      HotPicksBookTopView bookTopView1 = ViewBindings.findChildViewById(rootView, id);
      if (bookTopView1 == null) {
        break missingId;
      }

      id = R.id.book_top_view2;
      HotPicksBookTopView bookTopView2 = ViewBindings.findChildViewById(rootView, id);
      if (bookTopView2 == null) {
        break missingId;
      }

      id = R.id.book_top_view3;
      HotPicksBookTopView bookTopView3 = ViewBindings.findChildViewById(rootView, id);
      if (bookTopView3 == null) {
        break missingId;
      }

      id = R.id.hot_picks_book_view1;
      HotPicksBookView hotPicksBookView1 = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksBookView1 == null) {
        break missingId;
      }

      id = R.id.hot_picks_book_view2;
      HotPicksBookView hotPicksBookView2 = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksBookView2 == null) {
        break missingId;
      }

      id = R.id.hot_picks_recycler_view;
      HotPicksBookRecyclerView2 hotPicksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemMultiPadPortraitHotPicksBinding((LinearLayout) rootView, bookTopView1,
          bookTopView2, bookTopView3, hotPicksBookView1, hotPicksBookView2, hotPicksRecyclerView);
    }
    // Turns the numeric id into its resource name so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
