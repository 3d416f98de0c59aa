/*
 * Wraps the dialog_apply_time_success layout in a binding whose final fields point at its six
 * required child views and its ConstraintLayout root. inflate creates the tree and forwards the
 * root to bind. bind resolves each child by id and calls the constructor only once all of them are
 * found; otherwise it throws with the missing id's name.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class DialogApplyTimeSuccessBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind's cast makes a root of another type fail with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btConfirmDel;

  @NonNull
  public final TextView tvApplyCurrentTime;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvDelConfirm;

  @NonNull
  public final TextView tvLeaveTime;

  /**
   * Stores its arguments unchecked; the non-null guarantee comes from bind.
   */
  public DialogApplyTimeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btClose, @NonNull TextView btConfirmDel,
      @NonNull TextView tvApplyCurrentTime, @NonNull TextView tvApplyTime,
      @NonNull TextView tvDelConfirm, @NonNull TextView tvLeaveTime) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btConfirmDel = btConfirmDel;
    this.tvApplyCurrentTime = tvApplyCurrentTime;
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
  public static DialogApplyTimeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyTimeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the layout's own root. A non-null parent
    // contributes only layout params, and attaching follows separately.
    View root = inflater.inflate(R.layout.dialog_apply_time_success, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyTimeSuccessBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_apply_current_time;
      TextView tvApplyCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCurrentTime == null) {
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

      return new DialogApplyTimeSuccessBinding((ConstraintLayout) rootView, btClose, btConfirmDel,
          tvApplyCurrentTime, tvApplyTime, tvDelConfirm, tvLeaveTime);
    }
    // Only a break reaches this line, with id set to the first missing child. If bt_close and
    // bt_confirm_del are found but tv_apply_current_time is not, the message names
    // tv_apply_current_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
