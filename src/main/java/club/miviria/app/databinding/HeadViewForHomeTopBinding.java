/*
 * Holds typed references to the root ConstraintLayout and nine child views of the
 * head_view_for_home_top layout. Both inflate overloads build the view tree from that layout and
 * pass it to bind. bind looks up each child by id and calls the constructor only after every
 * lookup succeeds, so a binding made that way has every field filled. The first absent child stops
 * bind with a NullPointerException naming that view's resource.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.galranix.widget.RoundImageView;

public final class HeadViewForHomeTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopOne;

  @NonNull
  public final AppCompatImageView ivAddLib;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final RecyclerView rvHot1;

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
   * Stores the given views as passed, with no checks; bind is the path that verifies each one
   * exists.
   */
  public HeadViewForHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopOne, @NonNull AppCompatImageView ivAddLib,
      @NonNull RoundImageView ivBook, @NonNull RecyclerView rvHot1, @NonNull RecyclerView rvTips,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDes, @NonNull TextView tvBookName,
      @NonNull TextView tvStaffReadOnly) {
    this.rootView = rootView;
    this.clTopOne = clTopOne;
    this.ivAddLib = ivAddLib;
    this.ivBook = ivBook;
    this.rvHot1 = rvHot1;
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
  public static HeadViewForHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewForHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.head_view_for_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewForHomeTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before searching, so on a break id names the view that was
      // absent. For example, if cl_top_one and iv_add_lib are found but iv_book is not, id still
      // holds R.id.iv_book when control leaves the block.
      id = R.id.cl_top_one;
      // findChildViewById searches beneath rootView. Its result type is inferred from the
      // variable, so a view of another class under this id throws ClassCastException rather than
      // breaking out.
      ConstraintLayout clTopOne = ViewBindings.findChildViewById(rootView, id);
      if (clTopOne == null) {
        break missingId;
      }

      id = R.id.iv_add_lib;
      AppCompatImageView ivAddLib = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLib == null) {
        break missingId;
      }

      id = R.id.iv_book;
      RoundImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.rv_hot_1;
      RecyclerView rvHot1 = ViewBindings.findChildViewById(rootView, id);
      if (rvHot1 == null) {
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

      // Reached only when all nine lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout.
      return new HeadViewForHomeTopBinding((ConstraintLayout) rootView, clTopOne, ivAddLib, ivBook,
          rvHot1, rvTips, tvBookAuthor, tvBookDes, tvBookName, tvStaffReadOnly);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent, for example one ending in id/iv_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
