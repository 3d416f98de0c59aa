/*
 * Exposes the book_header_view tree as twelve typed child references plus its LinearLayout root.
 * inflate creates the tree from the layout resource and delegates to bind, and bind can also be
 * called directly on an already inflated view. bind resolves the children one at a time in field
 * order, so a layout change that drops or renames any of them surfaces as one NullPointerException
 * naming the first gap rather than as null fields later. All fields are final and set once in the
 * constructor, so the holder keeps the same view instances for its whole life.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.galranix.widget.RoundImageView;

public final class BookHeaderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btDetail is typed only as View, so callers get no widget-specific methods from it and must
   * cast if they need them.
   */
  @NonNull
  public final View btDetail;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final RadioButton rbSjrcNormal;

  @NonNull
  public final RadioButton rbSjrcPlus;

  @NonNull
  public final RadioGroup rgSjrc;

  @NonNull
  public final TabItem tabHot;

  @NonNull
  public final TabItem tabNew;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  public BookHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull View btDetail,
      @NonNull ConstraintLayout clDetail, @NonNull AppCompatImageView imgArrow,
      @NonNull RoundImageView ivHead, @NonNull RadioButton rbSjrcNormal,
      @NonNull RadioButton rbSjrcPlus, @NonNull RadioGroup rgSjrc, @NonNull TabItem tabHot,
      @NonNull TabItem tabNew, @NonNull TabLayout tabType, @NonNull TextView tvDetail,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.clDetail = clDetail;
    this.imgArrow = imgArrow;
    this.ivHead = ivHead;
    this.rbSjrcNormal = rbSjrcNormal;
    this.rbSjrcPlus = rbSjrcPlus;
    this.rgSjrc = rgSjrc;
    this.tabHot = tabHot;
    this.tabNew = tabNew;
    this.tabType = tabType;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the explicit addView attaches the root, which fails
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.book_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so on break id names the view that was not
    // found; with twelve lookups, only the first absent one is reported even if several are
    // missing.
    missingId: {
      id = R.id.bt_detail;
      View btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_normal;
      RadioButton rbSjrcNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbSjrcNormal == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_plus;
      RadioButton rbSjrcPlus = ViewBindings.findChildViewById(rootView, id);
      if (rbSjrcPlus == null) {
        break missingId;
      }

      id = R.id.rg_sjrc;
      RadioGroup rgSjrc = ViewBindings.findChildViewById(rootView, id);
      if (rgSjrc == null) {
        break missingId;
      }

      id = R.id.tab_hot;
      // TabItem and TabLayout are found by id beneath the root like the plain widgets, and a null
      // here stops binding in the same way.
      TabItem tabHot = ViewBindings.findChildViewById(rootView, id);
      if (tabHot == null) {
        break missingId;
      }

      id = R.id.tab_new;
      TabItem tabNew = ViewBindings.findChildViewById(rootView, id);
      if (tabNew == null) {
        break missingId;
      }

      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve children are found, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new BookHeaderViewBinding((LinearLayout) rootView, btDetail, clDetail, imgArrow, ivHead,
          rbSjrcNormal, rbSjrcPlus, rgSjrc, tabHot, tabNew, tabType, tvDetail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
