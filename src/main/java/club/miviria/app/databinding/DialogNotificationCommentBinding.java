/*
 * Binds the dialog_notification_comment layout, which has a ConstraintLayout root, one ImageView
 * and four TextViews, one of them tv_title. inflate creates the tree, optionally attaches it, and
 * hands the root to bind. bind requires all five children and returns a binding only when each
 * lookup succeeds. The first absent view is reported through a NullPointerException carrying its
 * resource name.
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

public final class DialogNotificationCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btConfirmDel;

  @NonNull
  public final TextView btLater;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views without checking them. Only bind verifies that each exists under the root.
   */
  public DialogNotificationCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btClose, @NonNull TextView btConfirmDel, @NonNull TextView btLater,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btConfirmDel = btConfirmDel;
    this.btLater = btLater;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only contributes layout params. A null parent
    // combined with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.dialog_notification_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // The order is bt_close, bt_confirm_del, bt_later, tv_content, tv_title, and the check halts
    // at the first gap. For example, if only tv_title is missing, the four earlier lookups succeed
    // and the message names tv_title.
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

      id = R.id.bt_later;
      TextView btLater = ViewBindings.findChildViewById(rootView, id);
      if (btLater == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogNotificationCommentBinding((ConstraintLayout) rootView, btClose, btConfirmDel,
          btLater, tvContent, tvTitle);
    }
    // Returns the full package:type/entry name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
