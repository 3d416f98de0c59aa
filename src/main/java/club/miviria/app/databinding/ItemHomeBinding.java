/*
 * Gives typed access to the root and ten child views of the item_home layout. inflate creates the
 * tree from that layout and always finishes in bind. bind resolves each child by id, in the same
 * order as the constructor's parameters, before building the instance. A single missing id aborts
 * the whole binding with an exception naming it. All fields are final and are set only by the
 * constructor.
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

public final class ItemHomeBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind only produces instances whose root is a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleConstraintLayout clBookImg;

  @NonNull
  public final ImageView ivAddLib;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final LinearLayout llTitle;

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

  @NonNull
  public final View viewBg;

  public ItemHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleConstraintLayout clBookImg, @NonNull ImageView ivAddLib,
      @NonNull RoundImageView ivBook, @NonNull LinearLayout llTitle, @NonNull RecyclerView rvTips,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDes, @NonNull TextView tvBookName,
      @NonNull TextView tvStaffReadOnly, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clBookImg = clBookImg;
    this.ivAddLib = ivAddLib;
    this.ivBook = ivBook;
    this.llTitle = llTitle;
    this.rvTips = rvTips;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDes = tvBookDes;
    this.tvBookName = tvBookName;
    this.tvStaffReadOnly = tvStaffReadOnly;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than doing a new lookup, so repeated calls give the same
    // view.
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params here. Attaching is left to the
    // branch below, so it happens only if attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ten lookups run in this block, and the first null result breaks out with id still set to
    // that view's id. For example, a tree that has every child except view_bg passes the first
    // nine checks and fails at the last, so the exception names view_bg and the nine found views
    // are discarded.
    missingId: {
      id = R.id.cl_book_img;
      RoundCircleConstraintLayout clBookImg = ViewBindings.findChildViewById(rootView, id);
      if (clBookImg == null) {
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // bind expects the view whose children it searched to be a ConstraintLayout itself; a
      // different root type throws ClassCastException here, after all lookups have succeeded.
      return new ItemHomeBinding((ConstraintLayout) rootView, clBookImg, ivAddLib, ivBook, llTitle,
          rvTips, tvBookAuthor, tvBookDes, tvBookName, tvStaffReadOnly, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
