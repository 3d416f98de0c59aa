/*
 * Wraps the inflated item_double layout as a ViewBinding whose fields hold typed references to a
 * LinearLayout root and twenty-two child views. The child views form two parallel sets: each one
 * has a counterpart suffixed 2, except the staff read-only labels, which use 1 and 2. The inflate
 * overloads build the view tree and hand it to bind. bind looks up every child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The
 * constructor only stores references, so callers normally go through inflate or bind.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.galranix.widget.RoundImageView;
import com.galranix.widget.round_circle_layout.RoundCircleConstraintLayout;

public final class ItemDoubleBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundCircleConstraintLayout clBookImg;

  @NonNull
  public final RoundCircleConstraintLayout clBookImg2;

  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ImageView ivAddLib;

  @NonNull
  public final ImageView ivAddLib2;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final RoundImageView ivBook2;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitle2;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final RecyclerView rvTips2;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookAuthor2;

  @NonNull
  public final TextView tvBookDes;

  @NonNull
  public final TextView tvBookDes2;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookName2;

  @NonNull
  public final TextView tvStaffReadOnly1;

  @NonNull
  public final TextView tvStaffReadOnly2;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  /**
   * Arguments are stored one-to-one into the fields. Most parameters share a type such as TextView
   * or ImageView, so swapping two arguments at a call site still compiles but binds the wrong
   * views.
   */
  public ItemDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCircleConstraintLayout clBookImg,
      @NonNull RoundCircleConstraintLayout clBookImg2, @NonNull ConstraintLayout item1,
      @NonNull ConstraintLayout item2, @NonNull ImageView ivAddLib, @NonNull ImageView ivAddLib2,
      @NonNull RoundImageView ivBook, @NonNull RoundImageView ivBook2,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitle2, @NonNull RecyclerView rvTips,
      @NonNull RecyclerView rvTips2, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookAuthor2, @NonNull TextView tvBookDes, @NonNull TextView tvBookDes2,
      @NonNull TextView tvBookName, @NonNull TextView tvBookName2,
      @NonNull TextView tvStaffReadOnly1, @NonNull TextView tvStaffReadOnly2,
      @NonNull View viewBg, @NonNull View viewBg2) {
    this.rootView = rootView;
    this.clBookImg = clBookImg;
    this.clBookImg2 = clBookImg2;
    this.item1 = item1;
    this.item2 = item2;
    this.ivAddLib = ivAddLib;
    this.ivAddLib2 = ivAddLib2;
    this.ivBook = ivBook;
    this.ivBook2 = ivBook2;
    this.llTitle = llTitle;
    this.llTitle2 = llTitle2;
    this.rvTips = rvTips;
    this.rvTips2 = rvTips2;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookAuthor2 = tvBookAuthor2;
    this.tvBookDes = tvBookDes;
    this.tvBookDes2 = tvBookDes2;
    this.tvBookName = tvBookName;
    this.tvBookName2 = tvBookName2;
    this.tvStaffReadOnly1 = tvStaffReadOnly1;
    this.tvStaffReadOnly2 = tvStaffReadOnly2;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without layout params from a container and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is still passed so that the root gets
    // layout params generated for it. Attaching by hand below keeps the returned view the inflated
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_double, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The lookups run in the order written, so the reported id is the first missing one in this
    // sequence, not in layout order. Example: if cl_book_img and cl_book_img2 are found but item1
    // is absent, the block exits with id holding R.id.item1, and the error message names that
    // resource.
    missingId: {
      id = R.id.cl_book_img;
      RoundCircleConstraintLayout clBookImg = ViewBindings.findChildViewById(rootView, id);
      if (clBookImg == null) {
        break missingId;
      }

      id = R.id.cl_book_img2;
      RoundCircleConstraintLayout clBookImg2 = ViewBindings.findChildViewById(rootView, id);
      if (clBookImg2 == null) {
        break missingId;
      }

      id = R.id.item1;
      ConstraintLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.iv_add_lib;
      ImageView ivAddLib = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLib == null) {
        break missingId;
      }

      id = R.id.iv_add_lib2;
      ImageView ivAddLib2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLib2 == null) {
        break missingId;
      }

      id = R.id.iv_book;
      RoundImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_book2;
      RoundImageView ivBook2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBook2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title2;
      LinearLayout llTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle2 == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.rv_tips2;
      RecyclerView rvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_author2;
      TextView tvBookAuthor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor2 == null) {
        break missingId;
      }

      id = R.id.tv_book_des;
      TextView tvBookDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDes == null) {
        break missingId;
      }

      id = R.id.tv_book_des2;
      TextView tvBookDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDes2 == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_name2;
      TextView tvBookName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName2 == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only_1;
      TextView tvStaffReadOnly1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffReadOnly1 == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only_2;
      TextView tvStaffReadOnly2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffReadOnly2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      // This line is reached only after all twenty-two lookups succeed. The cast assumes the
      // layout root is a LinearLayout; any other root type throws ClassCastException here.
      return new ItemDoubleBinding((LinearLayout) rootView, clBookImg, clBookImg2, item1, item2,
          ivAddLib, ivAddLib2, ivBook, ivBook2, llTitle, llTitle2, rvTips, rvTips2, tvBookAuthor,
          tvBookAuthor2, tvBookDes, tvBookDes2, tvBookName, tvBookName2, tvStaffReadOnly1,
          tvStaffReadOnly2, viewBg, viewBg2);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message is
    // readable, and it throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so a binding that bind
    // returns never holds a null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
