/*
 * Binds the dialog_reference_full layout, which has a ConstraintLayout root, one ImageView and two
 * TextViews. inflate creates the tree and sends its root to bind. bind looks the three children up
 * in order and builds the binding only when all exist; otherwise it throws a NullPointerException
 * that names the first missing id.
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

public final class DialogReferenceFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btConfirmDel;

  @NonNull
  public final TextView tvDelConfirm;

  /**
   * Stores its arguments as they are. Callers outside bind must ensure the views belong to one
   * tree.
   */
  public DialogReferenceFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btClose, @NonNull TextView btConfirmDel, @NonNull TextView tvDelConfirm) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btConfirmDel = btConfirmDel;
    this.tvDelConfirm = tvDelConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferenceFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferenceFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_reference_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferenceFullBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // bt_close is checked first, then bt_confirm_del, then tv_del_confirm. Only the earliest
    // missing one is reported; with all three absent, the message names bt_close.
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_confirm_del;
      TextView btConfirmDel = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmDel == null) {
        break missingId;
      }

      id = R.id.tv_del_confirm;
      TextView tvDelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDelConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogReferenceFullBinding((ConstraintLayout) rootView, btClose, btConfirmDel,
          tvDelConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
