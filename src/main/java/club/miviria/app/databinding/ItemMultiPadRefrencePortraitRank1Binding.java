/*
 * Gives typed access to the view inflated from item_multi_pad_refrence_portrait_rank1, whose root
 * element is itself a FullWidthReadBookRecyclerView2. Both inflate overloads end in bind, which
 * casts the root once and stores that same object as rootView and as fullWidthReadRecyclerView.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.FullWidthReadBookRecyclerView2;

public final class ItemMultiPadRefrencePortraitRank1Binding implements ViewBinding {
  @NonNull
  public final FullWidthReadBookRecyclerView2 rootView;

  @NonNull
  public final FullWidthReadBookRecyclerView2 fullWidthReadRecyclerView;

  public ItemMultiPadRefrencePortraitRank1Binding(@NonNull FullWidthReadBookRecyclerView2 rootView,
      @NonNull FullWidthReadBookRecyclerView2 fullWidthReadRecyclerView) {
    this.rootView = rootView;
    this.fullWidthReadRecyclerView = fullWidthReadRecyclerView;
  }

  @Override
  @NonNull
  public FullWidthReadBookRecyclerView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPadRefrencePortraitRank1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPadRefrencePortraitRank1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_pad_refrence_portrait_rank1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPadRefrencePortraitRank1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the view passed in is not a
    // FullWidthReadBookRecyclerView2.
    FullWidthReadBookRecyclerView2 fullWidthReadRecyclerView = (FullWidthReadBookRecyclerView2) rootView;

    return new ItemMultiPadRefrencePortraitRank1Binding((FullWidthReadBookRecyclerView2) rootView,
        fullWidthReadRecyclerView);
  }
}
