/*
 * Binds the dialog_set_new_password layout, exposing nineteen child views and the ConstraintLayout
 * root as public final fields. Both inflate overloads lead into bind, which looks the views up one
 * at a time in alphabetical order of their IDs, from bt_cancel to tv_title. It builds the binding
 * only once all nineteen are found. The first absent ID stops the sequence, so the error names
 * only that view even when later ones are also missing. Every one of the nineteen must exist in
 * the layout, whichever of them a caller actually uses.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class DialogSetNewPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout element with ID bt_cancel must be a TextView or a
   * subclass. A different class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btCancelReset;

  /**
   * btClose and the three bt_show fields are ImageViews, unlike the other bt fields, so the
   * matching layout elements must be ImageView or a subclass.
   */
  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btConfirmReset;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final TextView btResend;

  @NonNull
  public final ImageView btShowOldPassword;

  @NonNull
  public final ImageView btShowPassword;

  @NonNull
  public final ImageView btShowPasswordNew;

  /**
   * The five EditText fields give callers the editable input fields themselves; the binding never
   * reads or writes their text.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etReInput;

  /**
   * The three LinearLayouts are only stored here; the binding changes none of their visibility or
   * children.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llOldPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvOldPasswordTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and all nineteen views in the same order bind finds them. The parameters are
   * assigned without checks, so calling this directly skips the guarantees that the lookups give.
   */
  public DialogSetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btCancelReset, @NonNull ImageView btClose,
      @NonNull TextView btConfirmReset, @NonNull TextView btNext, @NonNull TextView btResend,
      @NonNull ImageView btShowOldPassword, @NonNull ImageView btShowPassword,
      @NonNull ImageView btShowPasswordNew, @NonNull EditText etCode, @NonNull EditText etEmail,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull EditText etReInput, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llOldPassword, @NonNull LinearLayout llPassword,
      @NonNull TextView tvOldPasswordTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCancelReset = btCancelReset;
    this.btClose = btClose;
    this.btConfirmReset = btConfirmReset;
    this.btNext = btNext;
    this.btResend = btResend;
    this.btShowOldPassword = btShowOldPassword;
    this.btShowPassword = btShowPassword;
    this.btShowPasswordNew = btShowPasswordNew;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etReInput = etReInput;
    this.llEmail = llEmail;
    this.llOldPassword = llOldPassword;
    this.llPassword = llPassword;
    this.tvOldPasswordTitle = tvOldPasswordTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the parent's layout params still apply and addView
    // does the attaching; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // bt_cancel is checked first. If it is missing, id still names it when control leaves the
      // block, so the message reports bt_cancel even if other views are also absent.
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_cancel_reset;
      TextView btCancelReset = ViewBindings.findChildViewById(rootView, id);
      if (btCancelReset == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_confirm_reset;
      TextView btConfirmReset = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmReset == null) {
        break missingId;
      }

      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_resend;
      TextView btResend = ViewBindings.findChildViewById(rootView, id);
      if (btResend == null) {
        break missingId;
      }

      id = R.id.bt_show_old_password;
      ImageView btShowOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (btShowOldPassword == null) {
        break missingId;
      }

      id = R.id.bt_show_password;
      ImageView btShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btShowPassword == null) {
        break missingId;
      }

      id = R.id.bt_show_password_new;
      ImageView btShowPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (btShowPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_re_input;
      EditText etReInput = ViewBindings.findChildViewById(rootView, id);
      if (etReInput == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_old_password;
      LinearLayout llOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (llOldPassword == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_password_title;
      TextView tvOldPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast requires the root
      // element of the layout to be a ConstraintLayout.
      return new DialogSetNewPasswordBinding((ConstraintLayout) rootView, btCancel, btCancelReset,
          btClose, btConfirmReset, btNext, btResend, btShowOldPassword, btShowPassword,
          btShowPasswordNew, etCode, etEmail, etNewPassword, etOldPassword, etReInput, llEmail,
          llOldPassword, llPassword, tvOldPasswordTitle, tvTitle);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into the
    // "package:type/entry" form, e.g. "club.miviria.app:id/bt_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
