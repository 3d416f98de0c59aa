/*
 * Binds the layout_book_bg layout: a ConstraintLayout root holding a BgProgressView, six
 * RadioButtons and their RadioGroup, two Switches and two TextViews. inflate creates the view and
 * delegates to bind, which resolves every child by id in a fixed order and builds the binding only
 * when all twelve are found. On the first missing id it stops and throws a NullPointerException
 * with that id's resource name, so a returned binding has no null field.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.widget.BgProgressView;

public final class LayoutBookBgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BgProgressView processLight;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final Switch switchPrivite;

  @NonNull
  public final Switch switchSystem;

  @NonNull
  public final TextView tvPrivite;

  @NonNull
  public final TextView tvSystem;

  /**
   * Takes the root and all twelve children in the same order bind resolves them; the constructor
   * does no checks of its own.
   */
  public LayoutBookBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgProgressView processLight, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioButton rb5,
      @NonNull RadioButton rb6, @NonNull RadioGroup rg, @NonNull Switch switchPrivite,
      @NonNull Switch switchSystem, @NonNull TextView tvPrivite, @NonNull TextView tvSystem) {
    this.rootView = rootView;
    this.processLight = processLight;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rg = rg;
    this.switchPrivite = switchPrivite;
    this.switchSystem = switchSystem;
    this.tvPrivite = tvPrivite;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attach false, so root is the layout's own
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_book_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before the lookup, so a break leaves id set to the view that failed and
    // skips every later lookup.
    missingId: {
      id = R.id.process_light;
      BgProgressView processLight = ViewBindings.findChildViewById(rootView, id);
      if (processLight == null) {
        break missingId;
      }

      // The six radio buttons are resolved in order rb_1 to rb_6, so if rb_3 and tv_system were
      // both absent, the message would name rb_3, the first one reached.
      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb_6;
      RadioButton rb6 = ViewBindings.findChildViewById(rootView, id);
      if (rb6 == null) {
        break missingId;
      }

      // The RadioGroup is resolved after the buttons; findChildViewById returns null when no view
      // under rootView carries the id.
      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.switch_privite;
      Switch switchPrivite = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivite == null) {
        break missingId;
      }

      id = R.id.switch_system;
      Switch switchSystem = ViewBindings.findChildViewById(rootView, id);
      if (switchSystem == null) {
        break missingId;
      }

      id = R.id.tv_privite;
      TextView tvPrivite = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivite == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even when every child was found.
      return new LayoutBookBgBinding((ConstraintLayout) rootView, processLight, rb1, rb2, rb3, rb4,
          rb5, rb6, rg, switchPrivite, switchSystem, tvPrivite, tvSystem);
    }
    // Only reached via a break, when id still holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
