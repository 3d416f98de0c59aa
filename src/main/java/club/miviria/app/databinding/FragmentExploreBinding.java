/*
 * Binds the fragment_explore layout: a LinearLayout root with ten child views, several of them
 * app-specific widget classes and one a SmartRefreshLayout from the imported refresh library. Both
 * inflate overloads end in bind, which looks the IDs up in a fixed order. It builds the binding
 * only when every ID is present, and otherwise throws a NullPointerException naming the first
 * missing ID. Because findChildViewById is generic, each result is cast to the declared field type
 * on assignment, so the layout's element classes must match these fields.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.LatestBookRecyclerView;
import club.miviria.app.business.search2.widget.FilterView;
import club.miviria.app.view.CenterRadioButton;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final LatestBookRecyclerView latestRecyclerView;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * rbSjrcNormal and rbSjrcPlus are held as fields separate from rgSjrc. The binding itself sets
   * no listeners or checked state on any of them.
   */
  @NonNull
  public final CenterRadioButton rbSjrcNormal;

  @NonNull
  public final CenterRadioButton rbSjrcPlus;

  @NonNull
  public final RadioGroup rgSjrc;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final FilterView viewFilter;

  /**
   * Assigns the root and the ten views in the same order bind resolves them. No argument is
   * checked, so direct callers must supply non-null views themselves.
   */
  public FragmentExploreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgFilter,
      @NonNull LatestBookRecyclerView latestRecyclerView, @NonNull LinearLayout llFilter,
      @NonNull CenterRadioButton rbSjrcNormal, @NonNull CenterRadioButton rbSjrcPlus,
      @NonNull RadioGroup rgSjrc, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvBookCount, @NonNull FilterView viewFilter) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgFilter = imgFilter;
    this.latestRecyclerView = latestRecyclerView;
    this.llFilter = llFilter;
    this.rbSjrcNormal = rbSjrcNormal;
    this.rbSjrcPlus = rbSjrcPlus;
    this.rgSjrc = rgSjrc;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBookCount = tvBookCount;
    this.viewFilter = viewFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplied only for layout params. Attaching happens through
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_filter;
      AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.latest_recycler_view;
      // The result is cast to LatestBookRecyclerView here. If the element with this ID is any
      // other class, bind throws ClassCastException rather than the missing-view
      // NullPointerException.
      LatestBookRecyclerView latestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (latestRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_normal;
      CenterRadioButton rbSjrcNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbSjrcNormal == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_plus;
      CenterRadioButton rbSjrcPlus = ViewBindings.findChildViewById(rootView, id);
      if (rbSjrcPlus == null) {
        break missingId;
      }

      id = R.id.rg_sjrc;
      RadioGroup rgSjrc = ViewBindings.findChildViewById(rootView, id);
      if (rgSjrc == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_count;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      // view_filter is the last lookup, so if only it is missing, all nine earlier views were
      // found and the message ends in id/view_filter.
      id = R.id.view_filter;
      FilterView viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      // The root cast requires the top element of the layout to be a LinearLayout. A different
      // root type throws ClassCastException even when all ten children exist.
      return new FragmentExploreBinding((LinearLayout) rootView, imgClose, imgFilter,
          latestRecyclerView, llFilter, rbSjrcNormal, rbSjrcPlus, rgSjrc, smartRefreshLayout,
          tvBookCount, viewFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
