/*
 * Holds typed references to the views of one inflated dialog_layout_book_menu_light layout: a
 * LinearLayout root and seventeen child views, so callers need no findViewById lookups of their
 * own. There are two ways in. Callers can go through inflate, which builds the tree and hands its
 * root to bind, or they can call bind directly on a tree that is already inflated. bind resolves
 * every child and calls the constructor only when all of them are present; otherwise it throws.
 * All fields are final, so an instance keeps pointing at the same views for its whole life.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.widget.BgProgressView;

public final class DialogLayoutBookMenuLightBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, kept under its LinearLayout type so that
   * getRoot can return it without a cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEyeProtect;

  @NonNull
  public final FrameLayout flTitleBg;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final AppCompatImageView imgFont;

  @NonNull
  public final AppCompatImageView imgLight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRoot;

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
  public final RadioGroup rgBg;

  @NonNull
  public final Switch switchEyeshield;

  @NonNull
  public final TextView tvMode;

  /**
   * Stores the given views without checking them. Only bind guarantees that each one was found in
   * one tree, so a caller using the constructor directly must supply a matching set itself.
   */
  public DialogLayoutBookMenuLightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEyeProtect, @NonNull FrameLayout flTitleBg,
      @NonNull AppCompatImageView imgContent, @NonNull AppCompatImageView imgFont,
      @NonNull AppCompatImageView imgLight, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull BgProgressView processLight, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull RadioButton rb6, @NonNull RadioGroup rgBg,
      @NonNull Switch switchEyeshield, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.flEyeProtect = flEyeProtect;
    this.flTitleBg = flTitleBg;
    this.imgContent = imgContent;
    this.imgFont = imgFont;
    this.imgLight = imgLight;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.processLight = processLight;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rgBg = rgBg;
    this.switchEyeshield = switchEyeshield;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBookMenuLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    // Adding it to a view hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBookMenuLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params for the root.
    // Attaching is kept as a separate step so that bind receives the layout's own root rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.dialog_layout_book_menu_light, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBookMenuLightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // Each lookup first writes its resource id into id, so after a break, id still names the view
    // that was not found. Checks run in field order and stop at the first gap. For example, with
    // both rb_3 and tv_mode absent, the message names rb_3 only.
    missingId: {
      id = R.id.fl_eye_protect;
      // findChildViewById searches the children of rootView and their descendants. It returns null
      // when rootView is not a ViewGroup or when no such view carries the id.
      FrameLayout flEyeProtect = ViewBindings.findChildViewById(rootView, id);
      if (flEyeProtect == null) {
        break missingId;
      }

      id = R.id.fl_title_bg;
      FrameLayout flTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBg == null) {
        break missingId;
      }

      id = R.id.img_content;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_font;
      AppCompatImageView imgFont = ViewBindings.findChildViewById(rootView, id);
      if (imgFont == null) {
        break missingId;
      }

      id = R.id.img_light;
      AppCompatImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.process_light;
      BgProgressView processLight = ViewBindings.findChildViewById(rootView, id);
      if (processLight == null) {
        break missingId;
      }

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

      id = R.id.rg_bg;
      RadioGroup rgBg = ViewBindings.findChildViewById(rootView, id);
      if (rgBg == null) {
        break missingId;
      }

      id = R.id.switch_eyeshield;
      Switch switchEyeshield = ViewBindings.findChildViewById(rootView, id);
      if (switchEyeshield == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // This point is reached only when all seventeen lookups succeeded. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new DialogLayoutBookMenuLightBinding((LinearLayout) rootView, flEyeProtect, flTitleBg,
          imgContent, imgFont, imgLight, llBottom, llRoot, processLight, rb1, rb2, rb3, rb4, rb5,
          rb6, rgBg, switchEyeshield, tvMode);
    }
    // getResourceName yields the full package:type/entry form, such as club.miviria.app:id/rb_3,
    // which is then placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so a caller who wants to
    // handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
