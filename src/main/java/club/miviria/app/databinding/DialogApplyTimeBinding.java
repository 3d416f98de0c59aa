/*
 * Gives typed access to the views of the dialog_apply_time layout, whose root is a LinearLayout.
 * inflate builds the tree from that layout and hands its root to bind. bind resolves the six
 * required children by id and passes them, with the cast root, to the constructor, which stores
 * them in final fields. A missing id makes bind throw instead of returning.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class DialogApplyTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvApplyHours;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRemainingHours;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no checks on its arguments; bind is the path that ensures every field is non-null.
   */
  public DialogApplyTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llApply,
      @NonNull TextView tvApplyDate, @NonNull TextView tvApplyHours, @NonNull TextView tvContent,
      @NonNull TextView tvOk, @NonNull TextView tvRemainingHours, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llApply = llApply;
    this.tvApplyDate = tvApplyDate;
    this.tvApplyHours = tvApplyHours;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvRemainingHours = tvRemainingHours;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root neither gets parent layout params nor is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself. The parent, when non-null,
    // only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_apply_time, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.tv_apply_date;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = R.id.tv_apply_hours;
      TextView tvApplyHours = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyHours == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_remaining_hours;
      TextView tvRemainingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingHours == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogApplyTimeBinding((LinearLayout) rootView, llApply, tvApplyDate, tvApplyHours,
          tvContent, tvOk, tvRemainingHours, tvTitle);
    }
    // Only a break lands here, leaving id set to the first missing view. If ll_apply and
    // tv_apply_date exist but tv_apply_hours does not, the exception names tv_apply_hours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
