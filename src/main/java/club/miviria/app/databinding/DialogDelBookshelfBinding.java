/*
 * Holds typed references to the dialog_del_bookshelf layout: a ConstraintLayout root, an ImageView
 * and three TextViews. inflate builds the tree and passes it to bind. bind resolves bt_cancel,
 * bt_close, bt_confirm_del and tv_del_confirm in that order and returns a binding only if all four
 * exist, throwing otherwise.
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

public final class DialogDelBookshelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  /**
   * Bound from bt_confirm_del, while delConfirm below comes from tv_del_confirm; the two similar
   * names map to different views.
   */
  @NonNull
  public final TextView confirmDel;

  @NonNull
  public final TextView delConfirm;

  public DialogDelBookshelfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView close, @NonNull TextView confirmDel, @NonNull TextView delConfirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.confirmDel = confirmDel;
    this.delConfirm = delConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is left to the addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_del_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelBookshelfBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the view that was missing,
      // for example R.id.bt_close if the close icon is absent.
      id = R.id.bt_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.bt_confirm_del;
      TextView confirmDel = ViewBindings.findChildViewById(rootView, id);
      if (confirmDel == null) {
        break missingId;
      }

      id = R.id.tv_del_confirm;
      TextView delConfirm = ViewBindings.findChildViewById(rootView, id);
      if (delConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new DialogDelBookshelfBinding((ConstraintLayout) rootView, cancel, close, confirmDel,
          delConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
