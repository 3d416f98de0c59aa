/*
 * Holds typed references to the dialog_contacts layout's ConstraintLayout root, an ImageView and a
 * TextView. inflate builds the tree and defers to bind, which looks up bt_close and then
 * bt_login_next and builds the binding only when both exist.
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

public final class DialogContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btLoginNext;

  public DialogContactsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btClose,
      @NonNull TextView btLoginNext) {
    // Assigns the views without checking them; bind is the path that makes sure each one is
    // non-null before calling here.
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
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root detached, so the optional addView below
    // controls attachment; that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are missing the error names bt_close, the
      // first one checked.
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

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogContactsBinding((ConstraintLayout) rootView, btClose, btLoginNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
