/*
 * Holds typed references to the dialog_layout_book_menu_font layout: a LinearLayout root and
 * fourteen children. The children are a FrameLayout, two RadioButtons, a RadioGroup, three
 * SeekBars, four TextViews and three plain Views. inflate builds the tree and passes it to bind,
 * which checks all fourteen IDs in a fixed order. bind calls the constructor only when every
 * lookup succeeds; otherwise it throws with the first missing ID by name.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class DialogLayoutBookMenuFontBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFontSet;

  /**
   * Both radio buttons and rgFont are held as separate references; this class neither groups them
   * nor tracks which one is checked.
   */
  @NonNull
  public final RadioButton rbFontSimple;

  @NonNull
  public final RadioButton rbFontTraditional;

  @NonNull
  public final RadioGroup rgFont;

  /**
   * This class sets no range or progress on the three SeekBars; it only exposes them.
   */
  @NonNull
  public final SeekBar seekbarFont;

  @NonNull
  public final SeekBar seekbarHorizontal;

  @NonNull
  public final SeekBar seekbarVertical;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvPageTurn;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSwitchLanguage;

  /**
   * Typed only as View, like viewBottom2 and viewBottom3, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewBottom1;

  @NonNull
  public final View viewBottom2;

  @NonNull
  public final View viewBottom3;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, such as the
   * three SeekBars or the four TextViews, so swapping two of them still compiles but binds the
   * wrong view.
   */
  public DialogLayoutBookMenuFontBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFontSet, @NonNull RadioButton rbFontSimple,
      @NonNull RadioButton rbFontTraditional, @NonNull RadioGroup rgFont,
      @NonNull SeekBar seekbarFont, @NonNull SeekBar seekbarHorizontal,
      @NonNull SeekBar seekbarVertical, @NonNull TextView tvFont, @NonNull TextView tvPageTurn,
      @NonNull TextView tvProgress, @NonNull TextView tvSwitchLanguage,
      @NonNull View viewBottom1, @NonNull View viewBottom2, @NonNull View viewBottom3) {
    this.rootView = rootView;
    this.flFontSet = flFontSet;
    this.rbFontSimple = rbFontSimple;
    this.rbFontTraditional = rbFontTraditional;
    this.rgFont = rgFont;
    this.seekbarFont = seekbarFont;
    this.seekbarHorizontal = seekbarHorizontal;
    this.seekbarVertical = seekbarVertical;
    this.tvFont = tvFont;
    this.tvPageTurn = tvPageTurn;
    this.tvProgress = tvProgress;
    this.tvSwitchLanguage = tvSwitchLanguage;
    this.viewBottom1 = viewBottom1;
    this.viewBottom2 = viewBottom2;
    this.viewBottom3 = viewBottom3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBookMenuFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBookMenuFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while attachToParent stays false; the following addView
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_book_menu_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBookMenuFontBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order, so if several views are missing the error names the earliest,
      // for example fl_font_set before seekbar_font.
      id = R.id.fl_font_set;
      FrameLayout flFontSet = ViewBindings.findChildViewById(rootView, id);
      if (flFontSet == null) {
        break missingId;
      }

      id = R.id.rb_font_simple;
      RadioButton rbFontSimple = ViewBindings.findChildViewById(rootView, id);
      if (rbFontSimple == null) {
        break missingId;
      }

      id = R.id.rb_font_traditional;
      RadioButton rbFontTraditional = ViewBindings.findChildViewById(rootView, id);
      if (rbFontTraditional == null) {
        break missingId;
      }

      id = R.id.rg_font;
      RadioGroup rgFont = ViewBindings.findChildViewById(rootView, id);
      if (rgFont == null) {
        break missingId;
      }

      id = R.id.seekbar_font;
      SeekBar seekbarFont = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFont == null) {
        break missingId;
      }

      id = R.id.seekbar_horizontal;
      SeekBar seekbarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHorizontal == null) {
        break missingId;
      }

      // Each id assignment comes before its lookup, so a break leaves id on the failing view, for
      // example R.id.seekbar_vertical if only that one is absent.
      id = R.id.seekbar_vertical;
      SeekBar seekbarVertical = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVertical == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_page_turn;
      TextView tvPageTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTurn == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_switch_language;
      TextView tvSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.view_bottom1;
      View viewBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom1 == null) {
        break missingId;
      }

      id = R.id.view_bottom2;
      View viewBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom2 == null) {
        break missingId;
      }

      id = R.id.view_bottom3;
      View viewBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom3 == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order, and the cast requires a
      // LinearLayout root or a ClassCastException follows.
      return new DialogLayoutBookMenuFontBinding((LinearLayout) rootView, flFontSet, rbFontSimple,
          rbFontTraditional, rgFont, seekbarFont, seekbarHorizontal, seekbarVertical, tvFont,
          tvPageTurn, tvProgress, tvSwitchLanguage, viewBottom1, viewBottom2, viewBottom3);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
