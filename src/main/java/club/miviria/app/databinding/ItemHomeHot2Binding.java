/*
 * Holds typed references to the root and six children of the item_home_hot_2 layout. inflate
 * creates that tree and, when asked, adds it to a parent before bind resolves the children. bind
 * checks them in the order they are declared and either returns a complete binding or throws
 * NullPointerException with the missing id's resource name.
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

public final class ItemHomeHot2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddLib;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStaffReadOnly;

  public ItemHomeHot2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddLib,
      @NonNull RoundImageView ivBook, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvRank, @NonNull TextView tvStaffReadOnly) {
    this.rootView = rootView;
    this.ivAddLib = ivAddLib;
    this.ivBook = ivBook;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvRank = tvRank;
    this.tvStaffReadOnly = tvStaffReadOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same view on every call.
    return rootView;
  }

  @NonNull
  public static ItemHomeHot2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view equal to the layout's own root
    // rather than the parent, which is the view bind must search under. A true flag here would
    // make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_home_hot_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHot2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A tree with every child but tv_staff_read_only clears five checks and fails at the sixth, so
    // the message names tv_staff_read_only.
    missingId: {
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

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffReadOnly == null) {
        break missingId;
      }

      // Requires rootView itself to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemHomeHot2Binding((ConstraintLayout) rootView, ivAddLib, ivBook, tvBookAuthor,
          tvBookName, tvRank, tvStaffReadOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
