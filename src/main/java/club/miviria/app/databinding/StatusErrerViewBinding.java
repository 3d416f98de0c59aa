/*
 * Wraps the root of the status_errer_view layout, which has no bound child views, so bind only
 * checks the root for null and casts it to ConstraintLayout. Both inflate overloads end in bind,
 * and the one-argument form inflates with no parent.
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

import java.util.Objects;

/**
 * 错误视图
 */
public final class StatusErrerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public StatusErrerViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusErrerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusErrerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // added once, below, and a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.status_errer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusErrerViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new StatusErrerViewBinding((ConstraintLayout) rootView);
  }
}
