/*
 * Wraps the status_empty_view layout, which exposes only its ConstraintLayout root and no child
 * views. inflate builds the tree and bind wraps the root, so there is no missing-view case.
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

public final class StatusEmptyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public StatusEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusEmptyViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, so a binding
    // with a null root is never built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new StatusEmptyViewBinding((ConstraintLayout) rootView);
  }
}
