/*
 * Maps the verification-code screen's layout onto typed fields: next and resend labels, the code
 * input, a nested title bar binding and the email label. Inflation through either overload loads
 * R.layout.activity_forgot_for_code and defers to bind, which looks up each child by id and passes
 * them to the constructor. Any id not found stops bind with a NullPointerException naming it, so
 * callers get every view or an exception.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ActivityForgotForCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btLoginNext;

  @NonNull
  public final TextView btResend;

  @NonNull
  public final EditText etVerCode;

  /**
   * Holds a nested binding made from the ll_title view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding llTitle;

  @NonNull
  public final TextView tvEmail;

  public ActivityForgotForCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btLoginNext, @NonNull TextView btResend, @NonNull EditText etVerCode,
      @NonNull LayoutTitleBarBinding llTitle, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.btLoginNext = btLoginNext;
    this.btResend = btResend;
    this.etVerCode = etVerCode;
    this.llTitle = llTitle;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotForCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotForCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens only through addView below, which fails with a
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_forgot_for_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotForCodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookup order decides the reported id: with bt_resend and tv_email both absent, bt_resend
      // is named.
      id = R.id.bt_login_next;
      TextView btLoginNext = ViewBindings.findChildViewById(rootView, id);
      if (btLoginNext == null) {
        break missingId;
      }

      id = R.id.bt_resend;
      TextView btResend = ViewBindings.findChildViewById(rootView, id);
      if (btResend == null) {
        break missingId;
      }

      id = R.id.et_ver_code;
      EditText etVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The view found under ll_title is wrapped before tv_email is looked up.
      LayoutTitleBarBinding binding_llTitle = LayoutTitleBarBinding.bind(llTitle);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the inflated root is a LinearLayout.
      return new ActivityForgotForCodeBinding((LinearLayout) rootView, btLoginNext, btResend,
          etVerCode, binding_llTitle, tvEmail);
    }
    // getResourceName supplies the readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
