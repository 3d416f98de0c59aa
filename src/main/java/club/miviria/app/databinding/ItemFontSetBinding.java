/*
 * Binds item_font_set, a layout whose root view is a TextView, so rootView and fontName are one
 * and the same object. inflate builds the view and hands it to bind, which checks it for null and
 * casts it, with no child lookup.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;

public final class ItemFontSetBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView fontName;

  public ItemFontSetBinding(@NonNull TextView rootView, @NonNull TextView fontName) {
    this.rootView = rootView;
    this.fontName = fontName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_font_set, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSetBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at runtime, and a null root would otherwise survive
    // the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView fontName = (TextView) rootView;

    return new ItemFontSetBinding((TextView) rootView, fontName);
  }
}
