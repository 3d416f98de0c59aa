/*
 * Holds only the LinearLayout root of a layout with no referenced children; both inflate overloads
 * end in bind, so the same null and type checks apply to either way of getting one.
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

public final class LayoutEmptyViewCacheBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyViewCacheBookBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewCacheBookBinding bind(@NonNull View rootView) {
    // bind can be called directly on any view, so null is checked here even though the parameter
    // is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyViewCacheBookBinding((LinearLayout) rootView);
  }

  @NonNull
  public static LayoutEmptyViewCacheBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewCacheBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; the flag only controls the addView call below.
    View root = inflater.inflate(R.layout.layout_empty_view_cache_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
