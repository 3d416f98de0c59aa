/*
 * Binds the layout_bottom_read_menu layout: a LinearLayout root with three AppCompatImageViews.
 * The root is exposed twice, as rootView and as llBottomMenu, both the same object. bind looks up
 * the three images in order and throws a NullPointerException naming the first id it cannot find;
 * the inflate overloads only create the view and hand it to bind.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class LayoutBottomReadMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final AppCompatImageView imgFont;

  @NonNull
  public final AppCompatImageView imgLight;

  @NonNull
  public final LinearLayout llBottomMenu;

  public LayoutBottomReadMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgContent, @NonNull AppCompatImageView imgFont,
      @NonNull AppCompatImageView imgLight, @NonNull LinearLayout llBottomMenu) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgFont = imgFont;
    this.imgLight = imgLight;
    this.llBottomMenu = llBottomMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the menu's root; a true attachToParent requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_read_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomReadMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // img_content is checked first, then img_font, then img_light, so if several are absent the
    // message names the earliest.
    missingId: {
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

      // The root itself serves as llBottomMenu, so this step needs no lookup and cannot miss; the
      // cast throws ClassCastException for a non-LinearLayout root.
      LinearLayout llBottomMenu = (LinearLayout) rootView;

      return new LayoutBottomReadMenuBinding((LinearLayout) rootView, imgContent, imgFont, imgLight,
          llBottomMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
