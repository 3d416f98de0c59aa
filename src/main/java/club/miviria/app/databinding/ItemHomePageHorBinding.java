/*
 * Gives typed access to the item_home_page_hor layout. It binds the same eight child ids, with the
 * same types and lookup order, as the binding for item_home_newst_hor; only the layout resource
 * that inflate loads differs. bind requires every one of those views under the given root and
 * throws NullPointerException naming the first one missing, so callers can read the final fields
 * without null checks.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.galranix.widget.RoundImageView;

public final class ItemHomePageHorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopOne;

  @NonNull
  public final ImageView ivAddLib;

  /**
   * Declared as RoundImageView from the widget library, so the lookup in bind throws
   * ClassCastException if the view under iv_book is of another class.
   */
  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDes;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvStaffReadOnly;

  /**
   * Takes the views as given; only bind checks that they were all found.
   */
  public ItemHomePageHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopOne, @NonNull ImageView ivAddLib,
      @NonNull RoundImageView ivBook, @NonNull RecyclerView rvTips,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDes, @NonNull TextView tvBookName,
      @NonNull TextView tvStaffReadOnly) {
    this.rootView = rootView;
    this.clTopOne = clTopOne;
    this.ivAddLib = ivAddLib;
    this.ivBook = ivBook;
    this.rvTips = rvTips;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDes = tvBookDes;
    this.tvBookName = tvBookName;
    this.tvStaffReadOnly = tvStaffReadOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageHorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the root's layout_ attributes into layout
    // params, so the caller must give the view layout params when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so it returns the inflated root rather than the
    // parent; at this point the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_page_hor, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageHorBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // A successful bind returns from inside this block, so reaching the code after it means some
    // view was missing.
    missingId: {
      id = R.id.cl_top_one;
      ConstraintLayout clTopOne = ViewBindings.findChildViewById(rootView, id);
      if (clTopOne == null) {
        break missingId;
      }

      id = R.id.iv_add_lib;
      ImageView ivAddLib = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLib == null) {
        break missingId;
      }

      id = R.id.iv_book;
      RoundImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_des;
      TextView tvBookDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDes == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffReadOnly == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views; the cast assumes rootView is
      // this layout's ConstraintLayout root.
      return new ItemHomePageHorBinding((ConstraintLayout) rootView, clTopOne, ivAddLib, ivBook,
          rvTips, tvBookAuthor, tvBookDes, tvBookName, tvStaffReadOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
