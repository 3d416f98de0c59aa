/*
 * Binds the activity_message_detail layout: a LinearLayout root with three custom views found by
 * id. inflate produces the tree and delegates to bind. bind finds each of the three views in turn
 * and returns the holder once all exist. If one is absent it throws NullPointerException carrying
 * that view's resource name.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.message.list.widget.ApplyTimeView;
import club.miviria.app.business.message.list.widget.MessageApplyTimeSuccessView;
import club.miviria.app.business.message.list.widget.MessageDetailView;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the three custom views exactly as found under their ids. No setup is done on them here.
   */
  @NonNull
  public final ApplyTimeView applyTimeView;

  @NonNull
  public final MessageApplyTimeSuccessView messageApplyTimeSuccessView;

  @NonNull
  public final MessageDetailView messageDetailView;

  /**
   * Stores the four references as passed, without checks. The holder is guaranteed complete only
   * when built through bind.
   */
  public ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyTimeView applyTimeView,
      @NonNull MessageApplyTimeSuccessView messageApplyTimeSuccessView,
      @NonNull MessageDetailView messageDetailView) {
    this.rootView = rootView;
    this.applyTimeView = applyTimeView;
    this.messageApplyTimeSuccessView = messageApplyTimeSuccessView;
    this.messageDetailView = messageDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving layout params unset by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so root stays the layout root. It is added to parent below only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Lookups go apply_time_view, then message_apply_time_success_view, then message_detail_view.
    // Only the first missing one is reported.
    missingId: {
      id = R.id.apply_time_view;
      // A view under this id that is not an ApplyTimeView throws ClassCastException here instead
      // of reaching the missing-id path.
      ApplyTimeView applyTimeView = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeView == null) {
        break missingId;
      }

      id = R.id.message_apply_time_success_view;
      MessageApplyTimeSuccessView messageApplyTimeSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (messageApplyTimeSuccessView == null) {
        break missingId;
      }

      id = R.id.message_detail_view;
      MessageDetailView messageDetailView = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailView == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails only after all three
      // views were found.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, applyTimeView,
          messageApplyTimeSuccessView, messageDetailView);
    }
    // Reached only by a break. The id is resolved to its resource name so the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
