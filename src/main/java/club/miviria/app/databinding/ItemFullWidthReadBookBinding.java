/*
 * Binds item_full_width_read_book, whose root is a HotPicksBookTopView, so rootView and
 * bookTopView are the same object. inflate builds the view and hands it to bind, which does no
 * child lookup, only a null check and a cast.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.HotPicksBookTopView;

public final class ItemFullWidthReadBookBinding implements ViewBinding {
  @NonNull
  public final HotPicksBookTopView rootView;

  @NonNull
  public final HotPicksBookTopView bookTopView;

  public ItemFullWidthReadBookBinding(@NonNull HotPicksBookTopView rootView,
      @NonNull HotPicksBookTopView bookTopView) {
    this.rootView = rootView;
    this.bookTopView = bookTopView;
  }

  @Override
  @NonNull
  public HotPicksBookTopView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullWidthReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullWidthReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself rather than the parent, so bind gets the
    // HotPicksBookTopView it casts.
    View root = inflater.inflate(R.layout.item_full_width_read_book, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullWidthReadBookBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime; this check stops a null root from reaching the
    // cast and being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any other type throws ClassCastException here.
    HotPicksBookTopView bookTopView = (HotPicksBookTopView) rootView;

    return new ItemFullWidthReadBookBinding((HotPicksBookTopView) rootView, bookTopView);
  }
}
