/*
 * Wraps the layout_message_detail view tree in typed, final fields so callers can reach its views
 * without repeated id lookups. A caller gets an instance from inflate, which builds the tree and
 * hands it to bind, or by calling bind directly on a tree that is already inflated. bind resolves
 * each required child by id in a fixed order and passes all of them to the constructor. Each field
 * is set once, so a binding stays tied to the one tree it was built from.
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

/**
 * 通知信息详情
 */
public final class LayoutMessageDetailBinding implements ViewBinding {
  /**
   * This is the view that was given to bind. bind casts it to LinearLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvApplyHours;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvModifiedReadingHours;

  @NonNull
  public final TextView tvModifiedReadingHoursTip;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTip;

  @NonNull
  public final TextView tvRemainingHours;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given and checks nothing itself. Only bind guarantees that every
   * argument was actually found.
   */
  public LayoutMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llApply,
      @NonNull TextView tvApplyDate, @NonNull TextView tvApplyHours, @NonNull TextView tvMessage,
      @NonNull TextView tvModifiedReadingHours, @NonNull TextView tvModifiedReadingHoursTip,
      @NonNull TextView tvReason, @NonNull TextView tvReasonTip, @NonNull TextView tvRemainingHours,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llApply = llApply;
    this.tvApplyDate = tvApplyDate;
    this.tvApplyHours = tvApplyHours;
    this.tvMessage = tvMessage;
    this.tvModifiedReadingHours = tvModifiedReadingHours;
    this.tvModifiedReadingHoursTip = tvModifiedReadingHoursTip;
    this.tvReason = tvReason;
    this.tvReasonTip = tvReasonTip;
    this.tvRemainingHours = tvRemainingHours;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: with a null parent, no container supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is requested as false here and done by hand below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_message_detail, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first view
    // that was not found.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. The constructor is
    // reached only when all eleven children are present.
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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_modified_reading_hours;
      TextView tvModifiedReadingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvModifiedReadingHours == null) {
        break missingId;
      }

      id = R.id.tv_modified_reading_hours_tip;
      TextView tvModifiedReadingHoursTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModifiedReadingHoursTip == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_tip;
      TextView tvReasonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTip == null) {
        break missingId;
      }

      id = R.id.tv_remaining_hours;
      TextView tvRemainingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingHours == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMessageDetailBinding((LinearLayout) rootView, llApply, tvApplyDate,
          tvApplyHours, tvMessage, tvModifiedReadingHours, tvModifiedReadingHoursTip, tvReason,
          tvReasonTip, tvRemainingHours, tvTime, tvTitle);
    }
    // For example, if ll_apply is found but tv_apply_date is not, id still holds
    // R.id.tv_apply_date and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
