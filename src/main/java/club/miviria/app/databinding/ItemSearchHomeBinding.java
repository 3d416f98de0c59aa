/*
 * Wraps the item_search_home layout, a ConstraintLayout holding a RecyclerView under rv_cate_child
 * and a TextView under tv_cate_name. inflate builds the tree and hands it to bind, which looks up
 * the two IDs in that order. The first missing ID is named in a NullPointerException; when both
 * are found the constructor stores them with the root for callers to fill.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ItemSearchHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding only exposes this list; it displays nothing until the caller sets a layout manager
   * and an adapter on it.
   */
  @NonNull
  public final RecyclerView cateChildList;

  @NonNull
  public final TextView cateName;

  public ItemSearchHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cateChildList, @NonNull TextView cateName) {
    this.rootView = rootView;
    this.cateChildList = cateChildList;
    this.cateName = cateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if it is missing.
    int id;
    // Lookups stop at the first failure, so if both rv_cate_child and tv_cate_name were absent,
    // rv_cate_child would be reported.
    missingId: {
      id = R.id.rv_cate_child;
      RecyclerView cateChildList = ViewBindings.findChildViewById(rootView, id);
      if (cateChildList == null) {
        break missingId;
      }

      id = R.id.tv_cate_name;
      TextView cateName = ViewBindings.findChildViewById(rootView, id);
      if (cateName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // here.
      return new ItemSearchHomeBinding((ConstraintLayout) rootView, cateChildList, cateName);
    }
    // getResourceName converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
