/*
 * Gives typed access to the item_home_page_hor_double layout: a ConstraintLayout root holding
 * item1 and item2, two sets of book views (the second set has field names ending in Double), and
 * two numbered staff read-only text views. Both inflate overloads load the layout and pass the
 * root to bind. bind looks up sixteen required child views: item1 and item2 first, then each view
 * followed at once by its Double counterpart, and finally tv_staff_read_only_1 and _2. It
 * constructs the binding only if all sixteen exist; the first absent id ends the search and is
 * named in a NullPointerException.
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

public final class ItemHomePageHorDoubleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands it back with that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * item1 and item2 are both looked up under the root and typed as ConstraintLayout, so a view of
   * another class under either id throws ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ImageView ivAddLib;

  @NonNull
  public final ImageView ivAddLibDouble;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final RoundImageView ivBookDouble;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final RecyclerView rvTipsDouble;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookAuthorDouble;

  @NonNull
  public final TextView tvBookDes;

  @NonNull
  public final TextView tvBookDesDouble;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookNameDouble;

  @NonNull
  public final TextView tvStaffReadOnly1;

  @NonNull
  public final TextView tvStaffReadOnly2;

  /**
   * Parameter order matches the field order, which pairs each view with its Double counterpart;
   * the constructor assigns them without checks.
   */
  public ItemHomePageHorDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2,
      @NonNull ImageView ivAddLib, @NonNull ImageView ivAddLibDouble,
      @NonNull RoundImageView ivBook, @NonNull RoundImageView ivBookDouble,
      @NonNull RecyclerView rvTips, @NonNull RecyclerView rvTipsDouble,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookAuthorDouble,
      @NonNull TextView tvBookDes, @NonNull TextView tvBookDesDouble,
      @NonNull TextView tvBookName, @NonNull TextView tvBookNameDouble,
      @NonNull TextView tvStaffReadOnly1, @NonNull TextView tvStaffReadOnly2) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.ivAddLib = ivAddLib;
    this.ivAddLibDouble = ivAddLibDouble;
    this.ivBook = ivBook;
    this.ivBookDouble = ivBookDouble;
    this.rvTips = rvTips;
    this.rvTipsDouble = rvTipsDouble;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookAuthorDouble = tvBookAuthorDouble;
    this.tvBookDes = tvBookDes;
    this.tvBookDesDouble = tvBookDesDouble;
    this.tvBookName = tvBookName;
    this.tvBookNameDouble = tvBookNameDouble;
    this.tvStaffReadOnly1 = tvStaffReadOnly1;
    this.tvStaffReadOnly2 = tvStaffReadOnly2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageHorDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageHorDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater, so it returns the root itself; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_home_page_hor_double, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageHorDoubleBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // A break from any of the sixteen checks below skips the return and lands on the throw after
    // the block.
    missingId: {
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

      id = R.id.iv_add_lib_double;
      ImageView ivAddLibDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLibDouble == null) {
        break missingId;
      }

      id = R.id.iv_book;
      RoundImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      // Example: if every view up to iv_book is found but iv_book_double is not, id is
      // R.id.iv_book_double when the break below runs, and the ten lookups after it are skipped.
      id = R.id.iv_book_double;
      RoundImageView ivBookDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivBookDouble == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.rv_tips_double;
      RecyclerView rvTipsDouble = ViewBindings.findChildViewById(rootView, id);
      if (rvTipsDouble == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_author_double;
      TextView tvBookAuthorDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthorDouble == null) {
        break missingId;
      }

      id = R.id.tv_book_des;
      TextView tvBookDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDes == null) {
        break missingId;
      }

      id = R.id.tv_book_des_double;
      TextView tvBookDesDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDesDouble == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_name_double;
      TextView tvBookNameDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameDouble == null) {
        break missingId;
      }

      // The staff read-only views are numbered 1 and 2 rather than using the Double suffix that
      // the other pairs use.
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

      // Reached only when all sixteen lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout.
      return new ItemHomePageHorDoubleBinding((ConstraintLayout) rootView, item1, item2, ivAddLib,
          ivAddLibDouble, ivBook, ivBookDouble, rvTips, rvTipsDouble, tvBookAuthor,
          tvBookAuthorDouble, tvBookDes, tvBookDesDouble, tvBookName, tvBookNameDouble,
          tvStaffReadOnly1, tvStaffReadOnly2);
    }
    // getResourceName yields package:type/entry, e.g. club.miviria.app:id/tv_staff_read_only_2.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the failing id can be
    // read from the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
