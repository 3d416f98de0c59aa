/*
 * Wraps the iten_read_bookmark layout, whose only bound view is its ConstraintLayout root. inflate
 * builds the view and passes it to bind, which does no child lookups and only checks for null
 * before casting.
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

public final class ItenReadBookmarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItenReadBookmarkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItenReadBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItenReadBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.iten_read_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItenReadBookmarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ItenReadBookmarkBinding((ConstraintLayout) rootView);
  }
}
