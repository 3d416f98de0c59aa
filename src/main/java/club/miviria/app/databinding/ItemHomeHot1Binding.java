/*
 * Binds the item_home_hot_1 layout: its ConstraintLayout root and seven children become final
 * fields, each resolved once. Both inflate overloads build the tree from that layout and defer to
 * bind. bind finds each child by id in sequence and constructs the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.galranix.widget.RoundImageView;

public final class ItemHomeHot1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopOne;

  @NonNull
  public final ImageView ivAddLib;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvStaffReadOnly;

  /**
   * Performs no lookups or checks of its own, so an instance built here directly is only as
   * complete as the views passed in.
   */
  public ItemHomeHot1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopOne, @NonNull ImageView ivAddLib,
      @NonNull RoundImageView ivBook, @NonNull ImageView ivRank, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookName, @NonNull TextView tvStaffReadOnly) {
    this.rootView = rootView;
    this.clTopOne = clTopOne;
    this.ivAddLib = ivAddLib;
    this.ivBook = ivBook;
    this.ivRank = ivRank;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvStaffReadOnly = tvStaffReadOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHot1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given. The root is added only by the
    // branch below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_hot_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHot1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If a lookup fails, id holds that lookup's id at the break. For example, a tree without
    // iv_rank passes cl_top_one, iv_add_lib and iv_book, then breaks with id set to R.id.iv_rank.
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

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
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

      return new ItemHomeHot1Binding((ConstraintLayout) rootView, clTopOne, ivAddLib, ivBook,
          ivRank, tvBookAuthor, tvBookName, tvStaffReadOnly);
    }
    // Converts the numeric id into its full resource name for the message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
