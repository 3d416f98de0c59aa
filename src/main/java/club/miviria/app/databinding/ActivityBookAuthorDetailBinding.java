/*
 * Binds the activity_book_author_detail layout and exposes its RecyclerView, SmartRefreshLayout
 * and StatusViewLayout children as typed fields. inflate creates the tree and passes it to bind.
 * bind requires all three ids to be present and throws a NullPointerException naming the first one
 * it cannot find.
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
import club.miviria.app.view.StatusViewLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookAuthorDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusViewLayout svlBook;

  /**
   * Copies the root and its three children; in this file only bind calls it, passing them in
   * lookup order.
   */
  public ActivityBookAuthorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBookList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StatusViewLayout svlBook) {
    this.root = rootView;
    this.rvBookList = rvBookList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svlBook = svlBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBookAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only supplies layout params. Attaching is
    // done explicitly below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookAuthorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_book_list, smart_refresh_layout, svl_book. id keeps the last one
    // tried, so the error names only the first view not found.
    missingId: {
      id = R.id.rv_book_list;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svl_book;
      StatusViewLayout svlBook = ViewBindings.findChildViewById(rootView, id);
      if (svlBook == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ActivityBookAuthorDetailBinding((LinearLayout) rootView, rvBookList,
          smartRefreshLayout, svlBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
