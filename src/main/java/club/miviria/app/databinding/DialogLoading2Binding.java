/*
 * Wraps the dialog_loading2 layout, whose binding exposes only its FrameLayout root. bind does no
 * child lookups, so any tree whose root is a FrameLayout binds successfully.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;

public final class DialogLoading2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogLoading2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoading2Binding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView, even for
    // callers that ignore the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new DialogLoading2Binding((FrameLayout) rootView);
  }
}
