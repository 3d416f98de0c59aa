/*
 * Wraps the item_booksheif row layout, giving typed fields for its ConstraintLayout root and
 * eleven descendant views so callers do not call findViewById themselves. Control flows from
 * inflate to bind to the constructor. Inflate builds the view tree. Bind resolves each child by ID
 * and throws if one is absent. The constructor only stores what bind found, and because the fields
 * are final a binding always points at the views of one inflated tree.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.widget.ProgressView;

import com.galranix.widget.RoundImageView;
import com.galranix.widget.round_circle_layout.RoundCircleConstraintLayout;

public final class ItemBooksheifBinding implements ViewBinding {
  /**
   * This is the value getRoot returns; bind fills it by casting the view it receives, so that view
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxBook;

  @NonNull
  public final RoundCircleConstraintLayout clBookImg;

  @NonNull
  public final ProgressView idProgress;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final ImageView ivDelLib;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView processText;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvStaffReadOnly;

  @NonNull
  public final View viewBg;

  public ItemBooksheifBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxBook, @NonNull RoundCircleConstraintLayout clBookImg,
      @NonNull ProgressView idProgress, @NonNull RoundImageView ivBook,
      @NonNull ImageView ivDelLib, @NonNull LinearLayout llTitle, @NonNull TextView processText,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvStaffReadOnly, @NonNull View viewBg) {
    this.rootView = rootView;
    this.checkboxBook = checkboxBook;
    this.clBookImg = clBookImg;
    this.idProgress = idProgress;
    this.ivBook = ivBook;
    this.ivDelLib = ivDelLib;
    this.llTitle = llTitle;
    this.processText = processText;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvStaffReadOnly = tvStaffReadOnly;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooksheifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooksheifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params for the root, but attachToParent
    // is false because inflating with true would return the parent instead of the item root, which
    // bind could not use.
    View root = inflater.inflate(R.layout.item_booksheif, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here; the
    // one-argument overload passes null and false and so never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooksheifBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out to the shared throw below while id still holds the ID just
    // tried; reaching the return means all eleven views were found.
    missingId: {
      // Lookups run in this fixed order, so if both cl_book_img and view_bg are absent, id holds
      // R.id.cl_book_img at the break and only that one is named.
      id = R.id.checkbox_book;
      CheckBox checkboxBook = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBook == null) {
        break missingId;
      }

      id = R.id.cl_book_img;
      RoundCircleConstraintLayout clBookImg = ViewBindings.findChildViewById(rootView, id);
      if (clBookImg == null) {
        break missingId;
      }

      id = R.id.id_progress;
      ProgressView idProgress = ViewBindings.findChildViewById(rootView, id);
      if (idProgress == null) {
        break missingId;
      }

      id = R.id.iv_book;
      RoundImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_del_lib;
      ImageView ivDelLib = ViewBindings.findChildViewById(rootView, id);
      if (ivDelLib == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.process_text;
      TextView processText = ViewBindings.findChildViewById(rootView, id);
      if (processText == null) {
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

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemBooksheifBinding((ConstraintLayout) rootView, checkboxBook, clBookImg,
          idProgress, ivBook, ivDelLib, llTitle, processText, tvBookAuthor, tvBookName,
          tvStaffReadOnly, viewBg);
    }
    // getResourceName yields the full package:type/entry name, so the message ends in
    // id/cl_book_img for the example above rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
