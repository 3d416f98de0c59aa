/*
 * Keeps the LinearLayout root of a layout with no referenced children; bind accepts any non-null
 * view that is a LinearLayout, and inflate creates the tree before delegating to bind.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;

public final class LayoutEmptyNotesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyNotesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyNotesBinding bind(@NonNull View rootView) {
    // Null input is rejected here with a NullPointerException naming the parameter, before the
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyNotesBinding((LinearLayout) rootView);
  }

  @NonNull
  public static LayoutEmptyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation, so the caller's flag decides it; true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_empty_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
