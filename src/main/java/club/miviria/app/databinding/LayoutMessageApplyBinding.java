/*
 * Holds eleven required children of a LinearLayout root: a Material TextInputEditText and
 * TextInputLayout, a nested LinearLayout and eight text views. bind resolves them one at a time in
 * the order below and builds the holder only when all eleven exist; the first one absent ends the
 * search and its resource name is thrown in a NullPointerException. Both inflate overloads create
 * the tree and then call bind, so the checks are the same whichever path a caller takes.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutMessageApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtOtherHour;

  /**
   * Bound from R.id.input_layout_password; bind checks only that it exists, not how it relates to
   * edtOtherHour.
   */
  @NonNull
  public final TextInputLayout inputLayoutPassword;

  /**
   * A LinearLayout found below the root, held separately from rootView.
   */
  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime10;

  @NonNull
  public final TextView tvTime15;

  @NonNull
  public final TextView tvTime20;

  @NonNull
  public final TextView tvTime5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind finds them, with tvTime5 after tvTime20; the
   * constructor stores them without checks.
   */
  public LayoutMessageApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtOtherHour, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull LinearLayout llOther, @NonNull TextView tvApply, @NonNull TextView tvMessage,
      @NonNull TextView tvTime, @NonNull TextView tvTime10, @NonNull TextView tvTime15,
      @NonNull TextView tvTime20, @NonNull TextView tvTime5, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtOtherHour = edtOtherHour;
    this.inputLayoutPassword = inputLayoutPassword;
    this.llOther = llOther;
    this.tvApply = tvApply;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTime10 = tvTime10;
    this.tvTime15 = tvTime15;
    this.tvTime20 = tvTime20;
    this.tvTime5 = tvTime5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageApplyBinding bind(@NonNull View rootView) {

    // Updated before each lookup so the error path knows which ID failed.
    int id;
    missingId: {
      id = R.id.edt_other_hour;
      TextInputEditText edtOtherHour = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherHour == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_10;
      TextView tvTime10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10 == null) {
        break missingId;
      }

      id = R.id.tv_time_15;
      TextView tvTime15 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime15 == null) {
        break missingId;
      }

      id = R.id.tv_time_20;
      TextView tvTime20 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime20 == null) {
        break missingId;
      }

      // tv_time_5 is looked up after tv_time_20, so if both tv_time_10 and tv_time_5 are absent,
      // the error names tv_time_10, the first miss in this order.
      id = R.id.tv_time_5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutMessageApplyBinding((LinearLayout) rootView, edtOtherHour,
          inputLayoutPassword, llOther, tvApply, tvMessage, tvTime, tvTime10, tvTime15, tvTime20,
          tvTime5, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name; if the ID cannot be
    // resolved it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMessageApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_message_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
