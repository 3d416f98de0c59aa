/*
 * Binds the dialog_set_new_password_success layout to its ConstraintLayout root, an ImageView
 * btClose and a TextView btLoginNext. The inflate overloads create the view tree and hand it to
 * bind. bind requires both children and throws a NullPointerException naming the first one it
 * cannot find.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class DialogSetNewPasswordSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btLoginNext;

  public DialogSetNewPasswordSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btClose, @NonNull TextView btLoginNext) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btLoginNext = btLoginNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNewPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNewPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so the parent's layout params apply to
    // root and the addView below does the attaching. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_new_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNewPasswordSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_login_next;
      TextView btLoginNext = ViewBindings.findChildViewById(rootView, id);
      if (btLoginNext == null) {
        break missingId;
      }

      // If bt_close is absent, the block is left before bt_login_next is tried, so the message
      // names bt_close alone. Reaching this line means both views were found and the root is a
      // ConstraintLayout.
      return new DialogSetNewPasswordSuccessBinding((ConstraintLayout) rootView, btClose,
          btLoginNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
