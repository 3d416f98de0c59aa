/*
 * Holds typed references to the views of the menubox_book layout: a ConstraintLayout root, five
 * RoundImageView buttons bt_color_1 to bt_color_5, two TextView buttons bt_line and bt_note, and a
 * plain View with id line. The inflate overloads build the tree and pass its root to bind. bind
 * looks up all eight children in a fixed order and either returns a binding with every final field
 * set or throws at the first missing one.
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

import com.galranix.widget.RoundImageView;

public final class MenuboxBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView btColor1;

  @NonNull
  public final RoundImageView btColor2;

  @NonNull
  public final RoundImageView btColor3;

  @NonNull
  public final RoundImageView btColor4;

  @NonNull
  public final RoundImageView btColor5;

  @NonNull
  public final TextView btLine;

  @NonNull
  public final TextView btNote;

  /**
   * Declared as View rather than a widget subclass, so any view type with id line satisfies bind.
   */
  @NonNull
  public final View line;

  public MenuboxBookBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView btColor1,
      @NonNull RoundImageView btColor2, @NonNull RoundImageView btColor3,
      @NonNull RoundImageView btColor4, @NonNull RoundImageView btColor5, @NonNull TextView btLine,
      @NonNull TextView btNote, @NonNull View line) {
    this.rootView = rootView;
    this.btColor1 = btColor1;
    this.btColor2 = btColor2;
    this.btColor3 = btColor3;
    this.btColor4 = btColor4;
    this.btColor5 = btColor5;
    this.btLine = btLine;
    this.btNote = btNote;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuboxBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuboxBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so bind gets the layout root; parent supplies layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.menubox_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuboxBookBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // Lookups run from bt_color_1 through line, and id is reassigned before each, so if several
    // views are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.bt_color_1;
      // The generic result is cast to RoundImageView on assignment, so a view with this id but of
      // another type throws ClassCastException here.
      RoundImageView btColor1 = ViewBindings.findChildViewById(rootView, id);
      if (btColor1 == null) {
        break missingId;
      }

      id = R.id.bt_color_2;
      RoundImageView btColor2 = ViewBindings.findChildViewById(rootView, id);
      if (btColor2 == null) {
        break missingId;
      }

      id = R.id.bt_color_3;
      RoundImageView btColor3 = ViewBindings.findChildViewById(rootView, id);
      if (btColor3 == null) {
        break missingId;
      }

      id = R.id.bt_color_4;
      RoundImageView btColor4 = ViewBindings.findChildViewById(rootView, id);
      if (btColor4 == null) {
        break missingId;
      }

      id = R.id.bt_color_5;
      RoundImageView btColor5 = ViewBindings.findChildViewById(rootView, id);
      if (btColor5 == null) {
        break missingId;
      }

      id = R.id.bt_line;
      TextView btLine = ViewBindings.findChildViewById(rootView, id);
      if (btLine == null) {
        break missingId;
      }

      id = R.id.bt_note;
      TextView btNote = ViewBindings.findChildViewById(rootView, id);
      if (btNote == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MenuboxBookBinding((ConstraintLayout) rootView, btColor1, btColor2, btColor3,
          btColor4, btColor5, btLine, btNote, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
