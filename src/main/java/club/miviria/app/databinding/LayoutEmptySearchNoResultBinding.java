/*
 * Root-only holder for a layout that exposes no children: bind turns a non-null LinearLayout into
 * a holder, and inflate produces that view from the layout resource and then binds it.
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

public final class LayoutEmptySearchNoResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptySearchNoResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchNoResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type causes a ClassCastException here rather than a later failure.
    return new LayoutEmptySearchNoResultBinding((LinearLayout) rootView);
  }

  @NonNull
  public static LayoutEmptySearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null; attaching to it needs attachToParent
    // true and a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
