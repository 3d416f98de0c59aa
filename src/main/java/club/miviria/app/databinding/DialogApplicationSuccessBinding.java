/*
 * Holds typed references to the views of the dialog_application_success layout, so callers reach
 * them without their own id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each of the nine required children by id and passes them,
 * with the root cast to ConstraintLayout, to the constructor. Every field is final and set once
 * there, so a binding always points at the tree it was bound to. A layout that lacks any required
 * id makes bind throw rather than return a partly filled binding.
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

public final class DialogApplicationSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btConfirmDel;

  @NonNull
  public final LinearLayout llChangeTime;

  @NonNull
  public final TextView tvApplyCurrentTime;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvDelConfirm;

  @NonNull
  public final TextView tvLeaveTime;

  @NonNull
  public final TextView tvNowTime;

  /**
   * Only stores its arguments and checks none of them, so going through bind is what guarantees
   * that every reference is non-null.
   */
  public DialogApplicationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btClose, @NonNull TextView btConfirmDel,
      @NonNull LinearLayout llChangeTime, @NonNull TextView tvApplyCurrentTime,
      @NonNull TextView tvApplyTime, @NonNull TextView tvChangeTime, @NonNull TextView tvDelConfirm,
      @NonNull TextView tvLeaveTime, @NonNull TextView tvNowTime) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btConfirmDel = btConfirmDel;
    this.llChangeTime = llChangeTime;
    this.tvApplyCurrentTime = tvApplyCurrentTime;
    this.tvApplyTime = tvApplyTime;
    this.tvChangeTime = tvChangeTime;
    this.tvDelConfirm = tvDelConfirm;
    this.tvLeaveTime = tvLeaveTime;
    this.tvNowTime = tvNowTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplicationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplicationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. A non-null parent is used here only to build layout params, and attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.dialog_application_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplicationSuccessBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_change_time;
      LinearLayout llChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (llChangeTime == null) {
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

      id = R.id.tv_change_time;
      TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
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

      id = R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      return new DialogApplicationSuccessBinding((ConstraintLayout) rootView, btClose,
          btConfirmDel, llChangeTime, tvApplyCurrentTime, tvApplyTime, tvChangeTime, tvDelConfirm,
          tvLeaveTime, tvNowTime);
    }
    // This line is reached only through a break, so id still holds the first id that was not
    // found. For example, if bt_close is found but bt_confirm_del is not, the message ends with
    // the resource name of bt_confirm_del in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
