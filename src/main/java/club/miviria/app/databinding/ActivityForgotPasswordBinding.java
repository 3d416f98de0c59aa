/*
 * Binds the forgotten-password email screen: a next label, an email EditText, a nested title bar
 * binding and an input title label. Either inflate overload loads
 * R.layout.activity_forgot_password and calls bind. bind looks up the four children by id in order
 * and constructs the instance from them. When one is absent, bind throws a NullPointerException
 * naming it rather than returning.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btLoginNext;

  @NonNull
  public final EditText etEmail;

  /**
   * Nested binding built from the ll_title view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding llTitle;

  @NonNull
  public final TextView tvInputTitle;

  public ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btLoginNext, @NonNull EditText etEmail,
      @NonNull LayoutTitleBarBinding llTitle, @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.btLoginNext = btLoginNext;
    this.etEmail = etEmail;
    this.llTitle = llTitle;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root unattached; a given parent only shapes its layout params, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters for the error: if et_email and tv_input_title are both missing, et_email is
      // named.
      id = R.id.bt_login_next;
      TextView btLoginNext = ViewBindings.findChildViewById(rootView, id);
      if (btLoginNext == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_llTitle = LayoutTitleBarBinding.bind(llTitle);

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the root is a ConstraintLayout.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btLoginNext, etEmail,
          binding_llTitle, tvInputTitle);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
