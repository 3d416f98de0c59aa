/*
 * Binds the views of the activity_new_password layout to typed fields, so callers reach them
 * without separate lookups. A caller either inflates the layout through inflate, which hands the
 * new root to bind, or passes an existing root straight to bind. bind resolves eleven children by
 * ID and wraps the included title bar in its own binding. It builds an instance only when every
 * lookup succeeds, and all fields are final and set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ActivityNewPasswordBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the given view to LinearLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btLoginNext;

  @NonNull
  public final ImageView btShowNewPassword;

  @NonNull
  public final ImageView btShowPassword;

  @NonNull
  public final TextView errorNewPassword;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llPassword;

  /**
   * Binding for the included title bar view; that view's own children are reached through this
   * nested binding, not through fields here.
   */
  @NonNull
  public final LayoutTitleBarBinding llTitle;

  @NonNull
  public final TextView tvInputTitle;

  /**
   * Stores the references as given, with no checks; bind is the path that ensures each one was
   * actually found.
   */
  public ActivityNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btLoginNext,
      @NonNull ImageView btShowNewPassword, @NonNull ImageView btShowPassword,
      @NonNull TextView errorNewPassword, @NonNull TextView errorPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etPassword,
      @NonNull LinearLayout llNewPassword, @NonNull LinearLayout llPassword,
      @NonNull LayoutTitleBarBinding llTitle, @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.btLoginNext = btLoginNext;
    this.btShowNewPassword = btShowNewPassword;
    this.btShowPassword = btShowPassword;
    this.errorNewPassword = errorNewPassword;
    this.errorPassword = errorPassword;
    this.etNewPassword = etNewPassword;
    this.etPassword = etPassword;
    this.llNewPassword = llNewPassword;
    this.llPassword = llPassword;
    this.llTitle = llTitle;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. The addView below then attaches it only on request; with
    // attachToParent true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // and the code after the block turns it into the message. For example, if et_password is
    // absent, the six lookups before it succeed, id is left at R.id.et_password, and the exception
    // names that resource.
    missingId: {
      id = R.id.bt_login_next;
      TextView btLoginNext = ViewBindings.findChildViewById(rootView, id);
      if (btLoginNext == null) {
        break missingId;
      }

      id = R.id.bt_show_new_password;
      ImageView btShowNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btShowNewPassword == null) {
        break missingId;
      }

      id = R.id.bt_show_password;
      ImageView btShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btShowPassword == null) {
        break missingId;
      }

      id = R.id.error_new_password;
      TextView errorNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorNewPassword == null) {
        break missingId;
      }

      id = R.id.error_password;
      TextView errorPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_new_password;
      LinearLayout llNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (llNewPassword == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children right away and may throw before
      // tv_input_title is looked up.
      LayoutTitleBarBinding binding_llTitle = LayoutTitleBarBinding.bind(llTitle);

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root is cast here, so a wrong
      // root type surfaces only after every lookup passed.
      return new ActivityNewPasswordBinding((LinearLayout) rootView, btLoginNext, btShowNewPassword,
          btShowPassword, errorNewPassword, errorPassword, etNewPassword, etPassword, llNewPassword,
          llPassword, binding_llTitle, tvInputTitle);
    }
    // getResourceName gives the full name with package, type and entry, and throws
    // Resources.NotFoundException for an ID with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
