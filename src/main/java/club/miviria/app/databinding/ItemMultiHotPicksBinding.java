/*
 * Binds the item_multi_hot_picks layout: a FrameLayout root around a single HotPicksBookTopView.
 * inflate builds the tree and calls bind, which finds that child by id and builds the binding, or
 * throws naming the id when the child is absent. Callers reach the child through bookTopView and
 * the item view through getRoot.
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
import club.miviria.app.business.home2.widget.HotPicksBookTopView;

public final class ItemMultiHotPicksBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HotPicksBookTopView bookTopView;

  public ItemMultiHotPicksBinding(@NonNull FrameLayout rootView,
      @NonNull HotPicksBookTopView bookTopView) {
    this.rootView = rootView;
    this.bookTopView = bookTopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiHotPicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiHotPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_hot_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiHotPicksBinding bind(@NonNull View rootView) {

    int id;
    // With a single lookup, breaking out of this block always means book_top_view was not found.
    missingId: {
      id = R.id.book_top_view;
      HotPicksBookTopView bookTopView = ViewBindings.findChildViewById(rootView, id);
      if (bookTopView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemMultiHotPicksBinding((FrameLayout) rootView, bookTopView);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names
    // book_top_view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
