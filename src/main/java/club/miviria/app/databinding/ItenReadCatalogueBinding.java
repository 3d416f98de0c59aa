/*
 * Gives typed access to the root of the iten_read_catalogue layout, a ConstraintLayout with no
 * child views bound. Both inflate overloads finish in bind, which checks the view is non-null and
 * casts it.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;

public final class ItenReadCatalogueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItenReadCatalogueBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItenReadCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItenReadCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching so that root is the inflated view
    // itself; addView attaches it when asked.
    View root = inflater.inflate(R.layout.iten_read_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItenReadCatalogueBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException whose message is
    // rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItenReadCatalogueBinding((ConstraintLayout) rootView);
  }
}
