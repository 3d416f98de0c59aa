/*
 * Turns the item_home_books layout into an object holding its root and eight child views in final
 * fields. Creation always goes through bind, either directly on an existing tree or via inflate,
 * which first builds the tree from that layout. bind searches for each child by id in a fixed
 * sequence and passes them all to the constructor. If any id is missing, no object is created and
 * a NullPointerException carries that id's resource name.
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

public final class ItemHomeBooksBinding implements ViewBinding {
  /**
   * Also returned by getRoot; clTopOne is a different ConstraintLayout, located beneath this root
   * by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopOne;

  @NonNull
  public final ImageView ivAddLib;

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

  public ItemHomeBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopOne, @NonNull ImageView ivAddLib,
      @NonNull RoundImageView ivBook, @NonNull RecyclerView rvTips, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookDes, @NonNull TextView tvBookName,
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
  public static ItemHomeBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent, and the root is added
    // separately below, so bind always receives the inflated root itself. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBooksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order matters only for which id is reported. A tree lacking both rv_tips and tv_book_name
    // fails at rv_tips, the fourth lookup, so tv_book_name is never checked.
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

      // The root passed in must be a ConstraintLayout for this cast to succeed.
      return new ItemHomeBooksBinding((ConstraintLayout) rootView, clTopOne, ivAddLib, ivBook,
          rvTips, tvBookAuthor, tvBookDes, tvBookName, tvStaffReadOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
