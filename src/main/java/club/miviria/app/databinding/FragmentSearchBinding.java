/*
 * Binds the fragment_search layout, whose LinearLayout root holds a search header, a list and a
 * refresh container. bind first finds the header subtree by id and wraps it in its own
 * HeadviewSearchBinding. It then looks up the list and the refresh layout, and the first missing
 * view makes it throw with that view's id. The inflate overloads create the layout and delegate to
 * bind.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding for the header subtree rather than a single view. Its own fields come
   * from HeadviewSearchBinding.bind, run on the view found under headview_search.
   */
  @NonNull
  public final HeadviewSearchBinding headviewBinding;

  @NonNull
  public final RecyclerView filterBookList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull HeadviewSearchBinding headviewSearch, @NonNull RecyclerView rvFilterBook,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.headviewBinding = headviewSearch;
    this.filterBookList = rvFilterBook;
    this.refreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Only the header's root is checked here. The views inside it are resolved by
      // HeadviewSearchBinding.bind, so a gap inside the header would not be reported under this
      // id.
      id = R.id.headview_search;
      View headviewSearch = ViewBindings.findChildViewById(rootView, id);
      if (headviewSearch == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. It is created even when
      // rv_filter_book or smart_refresh_layout turns out to be missing, in which case it is
      // discarded when the exception is thrown.
      HeadviewSearchBinding headviewBinding = HeadviewSearchBinding.bind(headviewSearch);

      id = R.id.rv_filter_book;
      RecyclerView rvFilterBook = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterBook == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException only after all three lookups have succeeded.
      return new FragmentSearchBinding((LinearLayout) rootView, headviewBinding, rvFilterBook,
          smartRefreshLayout);
    }
    // id still holds the failing lookup, so the message names headview_search, rv_filter_book or
    // smart_refresh_layout, whichever was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
