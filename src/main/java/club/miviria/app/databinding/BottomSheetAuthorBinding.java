/*
 * Binds the bottom_sheet_author layout: a LinearLayout root holding a search EditText, a delete
 * ImageView, a RecyclerView, a SmartRefreshLayout and three TextViews. inflate produces the tree
 * and passes it to bind, which resolves all seven children by id and either returns the filled
 * holder or throws. The holder keeps no state besides these final references, so getRoot simply
 * hands back the root given to bind.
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

public final class BottomSheetAuthorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAuthorSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final RecyclerView rvAuthor;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmSelect;

  @NonNull
  public final TextView tvResetSelect;

  public BottomSheetAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAuthorSearch, @NonNull ImageView ivSearchDelete,
      @NonNull RecyclerView rvAuthor, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirmSelect,
      @NonNull TextView tvResetSelect) {
    this.rootView = rootView;
    this.etAuthorSearch = etAuthorSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.rvAuthor = rvAuthor;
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
  public static BottomSheetAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflate time; attaching happens through addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.bottom_sheet_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAuthorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: every lookup that comes back null breaks
    // to the shared throw, carrying the id just assigned.
    missingId: {
      id = R.id.et_author_search;
      EditText etAuthorSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.rv_author;
      RecyclerView rvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthor == null) {
        break missingId;
      }

      // For example, if et_author_search, iv_search_delete and rv_author resolve but
      // smart_refresh_layout does not, id still equals R.id.smart_refresh_layout at the break and
      // the message names that entry.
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

      // The constructor receives views already checked for null, which is what lets every field
      // carry @NonNull.
      return new BottomSheetAuthorBinding((LinearLayout) rootView, etAuthorSearch, ivSearchDelete,
          rvAuthor, smartRefreshLayout, tvCancel, tvConfirmSelect, tvResetSelect);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the view by its layout name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
