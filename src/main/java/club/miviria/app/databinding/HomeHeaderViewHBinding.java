/*
 * Holds direct references to the views of the home_header_view_h layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the layout into a view tree and
 * hands its root to bind. bind looks up nineteen children by id and passes them to the
 * constructor, with the root cast to ConstraintLayout. Every field is final and set once. A
 * missing child makes bind throw rather than return a partial binding.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class HomeHeaderViewHBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoreTop;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTopOne;

  @NonNull
  public final Banner hhvBanner;

  @NonNull
  public final RectangleIndicator hhvIndicator;

  @NonNull
  public final ImageView ivAddLib;

  @NonNull
  public final RoundImageView ivBook;

  /**
   * The RecyclerViews are only found and stored here; this class attaches no adapter or layout
   * manager to them.
   */
  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RecyclerView rvHot1;

  @NonNull
  public final RecyclerView rvHot2;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDes;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvHotBookMore;

  @NonNull
  public final TextView tvHotBookTitle;

  @NonNull
  public final TextView tvNewBookMore;

  @NonNull
  public final TextView tvNewBookTitle;

  @NonNull
  public final TextView tvStaffReadOnly;

  /**
   * Stores the references exactly as given, without checking them; only bind guarantees that each
   * one was actually found, so a direct caller takes on that duty.
   */
  public HomeHeaderViewHBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreTop, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clTopOne, @NonNull Banner hhvBanner,
      @NonNull RectangleIndicator hhvIndicator, @NonNull ImageView ivAddLib,
      @NonNull RoundImageView ivBook, @NonNull RecyclerView rvBook,
      @NonNull RecyclerView rvHot1, @NonNull RecyclerView rvHot2, @NonNull RecyclerView rvTips,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDes, @NonNull TextView tvBookName,
      @NonNull TextView tvHotBookMore, @NonNull TextView tvHotBookTitle,
      @NonNull TextView tvNewBookMore, @NonNull TextView tvNewBookTitle,
      @NonNull TextView tvStaffReadOnly) {
    this.rootView = rootView;
    this.clMoreTop = clMoreTop;
    this.clTop = clTop;
    this.clTopOne = clTopOne;
    this.hhvBanner = hhvBanner;
    this.hhvIndicator = hhvIndicator;
    this.ivAddLib = ivAddLib;
    this.ivBook = ivBook;
    this.rvBook = rvBook;
    this.rvHot1 = rvHot1;
    this.rvHot2 = rvHot2;
    this.rvTips = rvTips;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDes = tvBookDes;
    this.tvBookName = tvBookName;
    this.tvHotBookMore = tvHotBookMore;
    this.tvHotBookTitle = tvHotBookTitle;
    this.tvNewBookMore = tvNewBookMore;
    this.tvNewBookTitle = tvNewBookTitle;
    this.tvStaffReadOnly = tvStaffReadOnly;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params by one, so the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static HomeHeaderViewHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called; with
   * false, parent may be null and is only passed to the inflater.
   */
  @NonNull
  public static HomeHeaderViewHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent, and bind must
    // receive that root; a given parent still lets the inflater create fitting layout params.
    View root = inflater.inflate(R.layout.home_header_view_h, parent, false);
    // Attaching by hand after inflation keeps the returned binding wrapped around the layout root
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree: rootView must be a ConstraintLayout that holds every listed
   * id, or a ClassCastException or NullPointerException results.
   */
  @NonNull
  public static HomeHeaderViewHBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives one shared exit. Each break skips the return and falls through to
    // the error path with id still naming the view just sought; if cl_top is absent, for example,
    // id holds R.id.cl_top when the block is left.
    missingId: {
      // id is reassigned before each lookup so that it always matches the view that may be
      // missing.
      id = R.id.cl_more_top;
      // findChildViewById is generic, so the result is cast to the declared type at assignment; a
      // view of another class under this id throws ClassCastException instead of giving null.
      ConstraintLayout clMoreTop = ViewBindings.findChildViewById(rootView, id);
      if (clMoreTop == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_top_one;
      ConstraintLayout clTopOne = ViewBindings.findChildViewById(rootView, id);
      if (clTopOne == null) {
        break missingId;
      }

      id = R.id.hhv_banner;
      Banner hhvBanner = ViewBindings.findChildViewById(rootView, id);
      if (hhvBanner == null) {
        break missingId;
      }

      id = R.id.hhv_indicator;
      RectangleIndicator hhvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hhvIndicator == null) {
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

      id = R.id.rv_book;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.rv_hot_1;
      RecyclerView rvHot1 = ViewBindings.findChildViewById(rootView, id);
      if (rvHot1 == null) {
        break missingId;
      }

      id = R.id.rv_hot_2;
      RecyclerView rvHot2 = ViewBindings.findChildViewById(rootView, id);
      if (rvHot2 == null) {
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

      id = R.id.tv_hot_book_more;
      TextView tvHotBookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotBookMore == null) {
        break missingId;
      }

      id = R.id.tv_hot_book_title;
      TextView tvHotBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_book_more;
      TextView tvNewBookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBookMore == null) {
        break missingId;
      }

      id = R.id.tv_new_book_title;
      TextView tvNewBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffReadOnly == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast also requires the root itself
      // to be a ConstraintLayout.
      return new HomeHeaderViewHBinding((ConstraintLayout) rootView, clMoreTop, clTop, clTopOne,
          hhvBanner, hhvIndicator, ivAddLib, ivBook, rvBook, rvHot1, rvHot2, rvTips, tvBookAuthor,
          tvBookDes, tvBookName, tvHotBookMore, tvHotBookTitle, tvNewBookMore, tvNewBookTitle,
          tvStaffReadOnly);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing cl_top is
    // reported with a name ending in id/cl_top.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns a binding; the caller gets the exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
