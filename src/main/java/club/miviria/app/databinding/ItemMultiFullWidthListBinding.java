/*
 * Wraps the item_multi_full_width_list layout, whose root is itself a FullWidthBookRecyclerView,
 * so there are no child lookups. inflate builds the view tree and passes it to bind, which casts
 * the root once and stores that same object in both rootView and recyclerView.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.FullWidthBookRecyclerView;

public final class ItemMultiFullWidthListBinding implements ViewBinding {
  @NonNull
  public final FullWidthBookRecyclerView rootView;

  @NonNull
  public final FullWidthBookRecyclerView recyclerView;

  public ItemMultiFullWidthListBinding(@NonNull FullWidthBookRecyclerView rootView,
      @NonNull FullWidthBookRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FullWidthBookRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiFullWidthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiFullWidthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the step below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_full_width_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiFullWidthListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is any other class makes this cast throw ClassCastException.
    FullWidthBookRecyclerView recyclerView = (FullWidthBookRecyclerView) rootView;

    return new ItemMultiFullWidthListBinding((FullWidthBookRecyclerView) rootView, recyclerView);
  }
}
