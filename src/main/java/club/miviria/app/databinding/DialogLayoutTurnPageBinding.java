/*
 * Binds the dialog_layout_turn_page layout, which has a LinearLayout root and two TextViews. bind
 * fills the fields either after inflate or on an existing tree, and it throws when either TextView
 * is absent.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class DialogLayoutTurnPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTurn1;

  @NonNull
  public final TextView tvTurn2;

  public DialogLayoutTurnPageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTurn1,
      @NonNull TextView tvTurn2) {
    this.rootView = rootView;
    this.tvTurn1 = tvTurn1;
    this.tvTurn2 = tvTurn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutTurnPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutTurnPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends layout params. Attaching happens below, so bind gets the layout
    // root. If attachToParent is true while parent is null, the call fails in addView.
    View root = inflater.inflate(R.layout.dialog_layout_turn_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutTurnPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // tv_turn1 is checked before tv_turn2, so when both are missing the message names tv_turn1.
    missingId: {
      id = R.id.tv_turn1;
      TextView tvTurn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTurn1 == null) {
        break missingId;
      }

      id = R.id.tv_turn2;
      TextView tvTurn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTurn2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogLayoutTurnPageBinding((LinearLayout) rootView, tvTurn1, tvTurn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
