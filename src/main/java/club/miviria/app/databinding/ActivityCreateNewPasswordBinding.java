/*
 * Binds the password-creation screen's layout to typed fields, so callers reach its two text
 * inputs, their wrapping layouts, the title bar, the create label and three rule labels without
 * doing their own lookups. Either inflate overload reads R.layout.activity_create_new_password and
 * hands the resulting root to bind. bind finds every child by id in a fixed order and passes them
 * to the constructor. A missing id stops bind with a NullPointerException naming that resource, so
 * a caller gets either a filled instance or an exception. The instance holds its views and keeps
 * no other state.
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

public final class ActivityCreateNewPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText confirmPasswordEdit;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Holds a nested binding built over the view with id title, not that view itself; its own
   * members reach the title bar's children.
   */
  @NonNull
  public final LayoutTitleBackBinding title;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvRule1;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView tvRule3;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Parameters come in the order bind supplies them, and several are named unlike the fields they
   * fill: edtConfirmPassword goes to confirmPasswordEdit and inputLayoutPassword to
   * passwordLayout.
   */
  public ActivityCreateNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtConfirmPassword, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputLayout inputLayoutConfirmPassword,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull LayoutTitleBackBinding title,
      @NonNull TextView tvCreate, @NonNull TextView tvRule1, @NonNull TextView tvRule2,
      @NonNull TextView tvRule3, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.confirmPasswordEdit = edtConfirmPassword;
    this.passwordEdit = edtPassword;
    this.confirmPasswordLayout = inputLayoutConfirmPassword;
    this.passwordLayout = inputLayoutPassword;
    this.title = title;
    this.tvCreate = tvCreate;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout params, and the attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.activity_create_new_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewPasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in this order, so with edt_password and tv_rule2 both absent, the error names
    // edt_password.
    missingId: {
      id = R.id.edt_confirm_password;
      TextInputEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_confirm_password;
      TextInputLayout inputLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is wrapped right away, before the remaining ids are checked.
      LayoutTitleBackBinding binding_title = LayoutTitleBackBinding.bind(title);

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_rule1;
      TextView tvRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = R.id.tv_rule2;
      TextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tv_rule3;
      TextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule3 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root isn't a ConstraintLayout, which can
      // only happen once all nine children were found.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ActivityCreateNewPasswordBinding((ConstraintLayout) rootView, edtConfirmPassword,
          edtPassword, inputLayoutConfirmPassword, inputLayoutPassword, binding_title, tvCreate,
          tvRule1, tvRule2, tvRule3, viewRoot);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
