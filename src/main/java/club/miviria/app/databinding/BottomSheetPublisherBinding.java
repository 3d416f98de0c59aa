/*
 * Holds typed references into the bottom_sheet_publisher layout: a search EditText, a delete
 * ImageView, a RecyclerView, a SmartRefreshLayout and three TextViews under a LinearLayout root.
 * inflate builds the tree from the resource, and bind resolves the seven children in a fixed
 * order, returning the holder only when every one is present. Several of these ids, such as
 * iv_search_delete and tv_cancel, are also used by the author sheet, but each lookup searches only
 * beneath the root it is given, so the bound views come from this tree.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BottomSheetPublisherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPublisherSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final RecyclerView rvPublisher;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmSelect;

  @NonNull
  public final TextView tvResetSelect;

  public BottomSheetPublisherBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPublisherSearch, @NonNull ImageView ivSearchDelete,
      @NonNull RecyclerView rvPublisher, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirmSelect,
      @NonNull TextView tvResetSelect) {
    this.rootView = rootView;
    this.etPublisherSearch = etPublisherSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.rvPublisher = rvPublisher;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvConfirmSelect = tvConfirmSelect;
    this.tvResetSelect = tvResetSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only informs the root's layout params; the root joins parent through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPublisherBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return, so control reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.et_publisher_search;
      EditText etPublisherSearch = ViewBindings.findChildViewById(rootView, id);
      if (etPublisherSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      // If rv_publisher were absent while the first two views resolved, id would be
      // R.id.rv_publisher at the break and the later views would not be looked up at all.
      id = R.id.rv_publisher;
      RecyclerView rvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (rvPublisher == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_select;
      TextView tvConfirmSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSelect == null) {
        break missingId;
      }

      id = R.id.tv_reset_select;
      TextView tvResetSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSelect == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded; casting rootView to LinearLayout
      // throws ClassCastException for any other root type.
      return new BottomSheetPublisherBinding((LinearLayout) rootView, etPublisherSearch,
          ivSearchDelete, rvPublisher, smartRefreshLayout, tvCancel, tvConfirmSelect,
          tvResetSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
