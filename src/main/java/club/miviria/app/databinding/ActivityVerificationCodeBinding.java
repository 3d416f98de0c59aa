/*
 * Binds the activity_verification_code layout: a ConstraintLayout root with a Material text field
 * and its TextInputLayout, an included back-title bar and three TextViews. bind resolves six
 * children by ID and wraps the title include in a LayoutTitleBackBinding. inflate inflates the
 * layout and hands its root to bind, so both entry points end in the same checks.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edtCode;

  @NonNull
  public final TextInputLayout inputLayoutCode;

  /**
   * Binding for the include with the ID title; its inner views are reached through it.
   */
  @NonNull
  public final LayoutTitleBackBinding title;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvVerify;

  public ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtCode, @NonNull TextInputLayout inputLayoutCode,
      @NonNull LayoutTitleBackBinding title, @NonNull TextView tvEmailTip,
      @NonNull TextView tvResend, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.inputLayoutCode = inputLayoutCode;
    this.title = title;
    this.tvEmailTip = tvEmailTip;
    this.tvResend = tvResend;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView attaches on request; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A failed lookup breaks with id at the missing ID. For example, if tv_resend is absent,
    // edt_code, input_layout_code, title and tv_email_tip resolve, and the message names
    // tv_resend. Results are cast on assignment, so a view of another type throws
    // ClassCastException.
    missingId: {
      id = R.id.edt_code;
      TextInputEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.input_layout_code;
      TextInputLayout inputLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCode == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind checks the title include's children right away and can throw before
      // tv_email_tip is looked up.
      LayoutTitleBackBinding binding_title = LayoutTitleBackBinding.bind(title);

      id = R.id.tv_email_tip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, edtCode,
          inputLayoutCode, binding_title, tvEmailTip, tvResend, tvVerify);
    }
    // getResourceName returns the full package, type and entry name, and throws
    // Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
