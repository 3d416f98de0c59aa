/*
 * Exposes the email-entry screen's views as typed fields: an email input inside its
 * TextInputLayout, a nested title binding and a confirm label. The inflate overloads load
 * R.layout.activity_forgot_password2 and pass the root to bind. bind finds each child by id, wraps
 * the title view in its own binding, and builds the instance. If any id is absent, bind throws a
 * NullPointerException naming that resource instead of returning.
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

public final class ActivityForgotPassword2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  /**
   * Nested binding over the view with id title; its own members give the title bar's children.
   */
  @NonNull
  public final LayoutTitleBackBinding title;

  @NonNull
  public final TextView tvConfirm;

  public ActivityForgotPassword2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull LayoutTitleBackBinding title, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.title = title;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is left to addView, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassword2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The first id in this order that can't be found is the one reported.
      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBackBinding binding_title = LayoutTitleBackBinding.bind(title);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root isn't a ConstraintLayout, which is reached
      // only after all four lookups succeed.
      return new ActivityForgotPassword2Binding((ConstraintLayout) rootView, edtEmail,
          inputLayoutEmail, binding_title, tvConfirm);
    }
    // Looks up the resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
