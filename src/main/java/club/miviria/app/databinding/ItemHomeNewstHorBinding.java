/*
 * Gives typed access to the views of the item_home_newst_hor layout, whose root is a
 * ConstraintLayout. Both inflate overloads load that layout and pass its root to bind. bind looks
 * up eight required child views by id in a fixed order and calls the constructor only after every
 * lookup has succeeded. The first id that cannot be found stops the search and is named in a
 * NullPointerException, so a binding obtained from bind or inflate never holds a null view.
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

public final class ItemHomeNewstHorBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout; getRoot returns it with that type
   * rather than as a plain View.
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

  public ItemHomeNewstHorBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeNewstHorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater cannot turn the root's layout_ attributes into layout
    // params; the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewstHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the new root rather than the
    // parent, and bind needs that root; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_home_newst_hor, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the option available; parent must be non-null when attachToParent
      // is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewstHorBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the shared throw below.
    missingId: {
      id = R.id.cl_top_one;
      ConstraintLayout clTopOne = ViewBindings.findChildViewById(rootView, id);
      if (clTopOne == null) {
        break missingId;
      }

      // Example: with cl_top_one present and iv_add_lib absent, the break below leaves id at
      // R.id.iv_add_lib and the remaining six lookups never run.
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new ItemHomeNewstHorBinding((ConstraintLayout) rootView, clTopOne, ivAddLib, ivBook,
          rvTips, tvBookAuthor, tvBookDes, tvBookName, tvStaffReadOnly);
    }
    // The resource name reads package:type/entry, e.g. "club.miviria.app:id/rv_tips" when rv_tips is
    // the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
