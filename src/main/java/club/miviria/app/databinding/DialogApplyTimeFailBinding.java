/*
 * Binds the dialog_apply_time_fail layout to typed, final view fields so callers skip their own
 * findViewById calls. The inflate overloads create the tree from that layout and give its root to
 * bind. bind looks up the eight required children by id in a fixed order and builds the binding
 * through the constructor, with the root cast to ConstraintLayout. If any id is absent, bind
 * throws, so no binding ever holds a null view.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class DialogApplyTimeFailBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means a root view that is not a ConstraintLayout fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btConfirmDel;

  @NonNull
  public final LinearLayout llRejust;

  @NonNull
  public final TextView tvApplyCurrentTime;

  @NonNull
  public final TextView tvApplyResion;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvDelConfirm;

  @NonNull
  public final TextView tvLeaveTime;

  /**
   * Assigns the fields without validation; callers that bypass bind must supply non-null views
   * themselves.
   */
  public DialogApplyTimeFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btClose, @NonNull TextView btConfirmDel, @NonNull LinearLayout llRejust,
      @NonNull TextView tvApplyCurrentTime, @NonNull TextView tvApplyResion,
      @NonNull TextView tvApplyTime, @NonNull TextView tvDelConfirm, @NonNull TextView tvLeaveTime) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btConfirmDel = btConfirmDel;
    this.llRejust = llRejust;
    this.tvApplyCurrentTime = tvApplyCurrentTime;
    this.tvApplyResion = tvApplyResion;
    this.tvApplyTime = tvApplyTime;
    this.tvDelConfirm = tvDelConfirm;
    this.tvLeaveTime = tvLeaveTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyTimeFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so parent layout params are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyTimeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent.
    // When parent is non-null, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_apply_time_fail, parent, false);
    if (attachToParent) {
      // The parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyTimeFailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_confirm_del;
      TextView btConfirmDel = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmDel == null) {
        break missingId;
      }

      id = R.id.ll_rejust;
      LinearLayout llRejust = ViewBindings.findChildViewById(rootView, id);
      if (llRejust == null) {
        break missingId;
      }

      id = R.id.tv_apply_current_time;
      TextView tvApplyCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_resion;
      TextView tvApplyResion = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResion == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_del_confirm;
      TextView tvDelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDelConfirm == null) {
        break missingId;
      }

      id = R.id.tv_leave_time;
      TextView tvLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTime == null) {
        break missingId;
      }

      return new DialogApplyTimeFailBinding((ConstraintLayout) rootView, btClose, btConfirmDel,
          llRejust, tvApplyCurrentTime, tvApplyResion, tvApplyTime, tvDelConfirm, tvLeaveTime);
    }
    // Reached only after a break, so id names the first missing child. For example, if everything
    // up to ll_rejust is found but tv_apply_current_time is missing, the message reports
    // tv_apply_current_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
