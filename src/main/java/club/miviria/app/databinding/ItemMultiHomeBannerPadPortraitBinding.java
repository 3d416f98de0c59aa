/*
 * Binds the item_multi_home_banner_pad_portrait layout, which has the same twelve children, with
 * the same ids and classes, under a RelativeLayout root as the plain banner item. inflate creates
 * the tree from that layout and passes it to bind. bind resolves every child by id before calling
 * the constructor, which only stores the references. Callers use the fields directly and getRoot
 * for the item view.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.GalleryRecyclerView2;
import club.miviria.app.business.home2.widget.LabelFlowLayout;
import club.miviria.app.view.CenterTextView;
import club.miviria.app.view.indicator.IndicatorView2;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMultiHomeBannerPadPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LabelFlowLayout flowLayout;

  @NonNull
  public final GalleryRecyclerView2 galleryRecyclerView;

  @NonNull
  public final ShapeableImageView imgBg;

  @NonNull
  public final ShapeableImageView imgBook;

  @NonNull
  public final AppCompatImageView imgFavourite;

  @NonNull
  public final IndicatorView2 indicatorView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CenterTextView tvReadNow;

  @NonNull
  public final TextView tvStaffReadOnly;

  public ItemMultiHomeBannerPadPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull LabelFlowLayout flowLayout, @NonNull GalleryRecyclerView2 galleryRecyclerView,
      @NonNull ShapeableImageView imgBg, @NonNull ShapeableImageView imgBook,
      @NonNull AppCompatImageView imgFavourite, @NonNull IndicatorView2 indicatorView,
      @NonNull LinearLayout llButton, @NonNull TextView tvAuthor, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull CenterTextView tvReadNow,
      @NonNull TextView tvStaffReadOnly) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.galleryRecyclerView = galleryRecyclerView;
    this.imgBg = imgBg;
    this.imgBook = imgBook;
    this.imgFavourite = imgFavourite;
    this.indicatorView = indicatorView;
    this.llButton = llButton;
    this.tvAuthor = tvAuthor;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvReadNow = tvReadNow;
    this.tvStaffReadOnly = tvStaffReadOnly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiHomeBannerPadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiHomeBannerPadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false gets layout params built for that parent without
    // attaching. Attaching happens below only if attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_multi_home_banner_pad_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiHomeBannerPadPortraitBinding bind(@NonNull View rootView) {

    // Holds the id most recently looked up, which is what the error path after the block reports.
    int id;
    // A failed lookup breaks out of this block past the constructor call. Because checks go from
    // flowLayout to tvStaffReadOnly, the message names the earliest missing view only.
    missingId: {
      id = R.id.flow_layout;
      // findChildViewById searches the descendants of rootView and yields null if the id is
      // absent. A view of a different class under this id throws ClassCastException on assignment
      // instead.
      LabelFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.gallery_recycler_view;
      GalleryRecyclerView2 galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ShapeableImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_book;
      ShapeableImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.img_favourite;
      AppCompatImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView2 indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read_now;
      CenterTextView tvReadNow = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNow == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffReadOnly == null) {
        break missingId;
      }

      // Runs only when every one of the twelve views was found. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ItemMultiHomeBannerPadPortraitBinding((RelativeLayout) rootView, flowLayout,
          galleryRecyclerView, imgBg, imgBook, imgFavourite, indicatorView, llButton, tvAuthor,
          tvDescription, tvName, tvReadNow, tvStaffReadOnly);
    }
    // The resource name, for example club.miviria.app:id/flow_layout, shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never built with any field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
