/*
 * Holds typed references to the root ConstraintLayout and twenty child views of the
 * home_header_view layout, among them a Banner, a RectangleIndicator, four lists, three image
 * fields and eight text labels. inflate builds the tree and passes it to bind. bind looks up each
 * child by id in a fixed order and calls the constructor only once every lookup has succeeded. The
 * first absent child stops bind with a NullPointerException carrying that view's resource name, so
 * later children are never searched.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class HomeHeaderViewBinding implements ViewBinding {
  /**
   * This is the layout root, and getRoot returns it. bind's final cast requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopOne;

  @NonNull
  public final FrameLayout flNewTitle;

  /**
   * The Banner and the RectangleIndicator are stored as separate fields. This class does not
   * connect the indicator to the banner.
   */
  @NonNull
  public final Banner hhvBanner;

  @NonNull
  public final RectangleIndicator hhvIndicator;

  @NonNull
  public final ImageView imgHotAddLibTop1;

  @NonNull
  public final RoundImageView imgHotBookTop1;

  @NonNull
  public final AppCompatImageView imgTop1;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RecyclerView rvHot1;

  @NonNull
  public final RecyclerView rvHot2;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final TextView tvHotBookAuthorTop1;

  @NonNull
  public final TextView tvHotBookDesTop1;

  @NonNull
  public final TextView tvHotBookMore;

  @NonNull
  public final TextView tvHotBookNameTop1;

  @NonNull
  public final TextView tvHotBookTitle;

  @NonNull
  public final TextView tvNewBookMore;

  @NonNull
  public final TextView tvNewBookTitle;

  @NonNull
  public final TextView tvStaffReadOnly;

  /**
   * Typed only as View, so a view of any class that carries the view_down id satisfies its lookup.
   */
  @NonNull
  public final View viewDown;

  /**
   * Stores the twenty-one references as passed, without checking them; only bind verifies that
   * each view is present.
   */
  public HomeHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopOne, @NonNull FrameLayout flNewTitle,
      @NonNull Banner hhvBanner, @NonNull RectangleIndicator hhvIndicator,
      @NonNull ImageView imgHotAddLibTop1, @NonNull RoundImageView imgHotBookTop1,
      @NonNull AppCompatImageView imgTop1, @NonNull RecyclerView rvBook,
      @NonNull RecyclerView rvHot1, @NonNull RecyclerView rvHot2, @NonNull RecyclerView rvTips,
      @NonNull TextView tvHotBookAuthorTop1, @NonNull TextView tvHotBookDesTop1,
      @NonNull TextView tvHotBookMore, @NonNull TextView tvHotBookNameTop1,
      @NonNull TextView tvHotBookTitle, @NonNull TextView tvNewBookMore,
      @NonNull TextView tvNewBookTitle, @NonNull TextView tvStaffReadOnly, @NonNull View viewDown) {
    this.rootView = rootView;
    this.clTopOne = clTopOne;
    this.flNewTitle = flNewTitle;
    this.hhvBanner = hhvBanner;
    this.hhvIndicator = hhvIndicator;
    this.imgHotAddLibTop1 = imgHotAddLibTop1;
    this.imgHotBookTop1 = imgHotBookTop1;
    this.imgTop1 = imgTop1;
    this.rvBook = rvBook;
    this.rvHot1 = rvHot1;
    this.rvHot2 = rvHot2;
    this.rvTips = rvTips;
    this.tvHotBookAuthorTop1 = tvHotBookAuthorTop1;
    this.tvHotBookDesTop1 = tvHotBookDesTop1;
    this.tvHotBookMore = tvHotBookMore;
    this.tvHotBookNameTop1 = tvHotBookNameTop1;
    this.tvHotBookTitle = tvHotBookTitle;
    this.tvNewBookMore = tvNewBookMore;
    this.tvNewBookTitle = tvNewBookTitle;
    this.tvStaffReadOnly = tvStaffReadOnly;
    this.viewDown = viewDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search so that a break leaves the failing id behind. For example, if
      // the first fourteen children are found and tv_hot_book_name_top1 is missing, id holds
      // R.id.tv_hot_book_name_top1, and tv_hot_book_title onward is never searched.
      id = R.id.cl_top_one;
      ConstraintLayout clTopOne = ViewBindings.findChildViewById(rootView, id);
      if (clTopOne == null) {
        break missingId;
      }

      id = R.id.fl_new_title;
      FrameLayout flNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (flNewTitle == null) {
        break missingId;
      }

      id = R.id.hhv_banner;
      // The variable's type fixes the cast. If hhv_banner names a view that is not a Banner, a
      // ClassCastException is thrown here instead of the missing-view exception.
      Banner hhvBanner = ViewBindings.findChildViewById(rootView, id);
      if (hhvBanner == null) {
        break missingId;
      }

      id = R.id.hhv_indicator;
      RectangleIndicator hhvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hhvIndicator == null) {
        break missingId;
      }

      id = R.id.img_hot_add_lib_top1;
      // Declared as plain ImageView, unlike the neighbouring image fields, so any ImageView
      // subclass under this id is accepted.
      ImageView imgHotAddLibTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHotAddLibTop1 == null) {
        break missingId;
      }

      id = R.id.img_hot_book_top1;
      RoundImageView imgHotBookTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHotBookTop1 == null) {
        break missingId;
      }

      id = R.id.img_top1;
      AppCompatImageView imgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop1 == null) {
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

      id = R.id.tv_hot_book_author_top1;
      TextView tvHotBookAuthorTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHotBookAuthorTop1 == null) {
        break missingId;
      }

      id = R.id.tv_hot_book_des_top1;
      TextView tvHotBookDesTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHotBookDesTop1 == null) {
        break missingId;
      }

      id = R.id.tv_hot_book_more;
      TextView tvHotBookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotBookMore == null) {
        break missingId;
      }

      id = R.id.tv_hot_book_name_top1;
      TextView tvHotBookNameTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHotBookNameTop1 == null) {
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

      id = R.id.view_down;
      // This is the last lookup, and no cast narrower than View applies, so only the view's
      // absence can stop it.
      View viewDown = ViewBindings.findChildViewById(rootView, id);
      if (viewDown == null) {
        break missingId;
      }

      // Argument order follows the constructor exactly. Twelve arguments are TextView or
      // RecyclerView, so a reordering would still compile but wire the wrong views.
      return new HomeHeaderViewBinding((ConstraintLayout) rootView, clTopOne, flNewTitle, hhvBanner,
          hhvIndicator, imgHotAddLibTop1, imgHotBookTop1, imgTop1, rvBook, rvHot1, rvHot2, rvTips,
          tvHotBookAuthorTop1, tvHotBookDesTop1, tvHotBookMore, tvHotBookNameTop1, tvHotBookTitle,
          tvNewBookMore, tvNewBookTitle, tvStaffReadOnly, viewDown);
    }
    // getResourceName yields the full package:type/entry name of whichever id the block left
    // behind.
    String missingId = rootView.getResources().getResourceName(id);
    // The check fails as a NullPointerException, so a layout that drops or renames one of these
    // ids fails at bind time on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
