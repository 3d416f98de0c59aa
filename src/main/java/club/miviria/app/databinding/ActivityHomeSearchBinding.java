/*
 * Builds or wraps the activity_home_search view hierarchy and keeps its root ConstraintLayout and
 * twenty-three child views in final fields: an input field, several lists, radio controls, layouts
 * and labels. inflate creates the hierarchy from the layout and passes the root to bind. bind
 * finds each child by id before calling the constructor, and throws on the first id it cannot
 * find. Because a binding from bind cannot exist with a missing view, code holding one can read
 * any field without a null check. Field names are shortened from the ids, and the constructor is
 * the one place that maps them.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home.widget.SearchFlowLayout;
import club.miviria.app.business.home2.widget.FullWidthReadBookRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHomeSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds et_home_search. readBooks holds full_width_read_recycler_view, which must be a
     * FullWidthReadBookRecyclerView.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FullWidthReadBookRecyclerView readBooks;

    /**
     * Holds img_delete, which must be an AppCompatImageView. searchDeleteIcon below holds
     * iv_search_delete as a plain ImageView, and the two are separate views.
     */
    @NonNull
    public final AppCompatImageView deleteImage;

    @NonNull
    public final ImageView searchDeleteIcon;

    /**
     * Holds the view with id linearLayout2, which must be a FrameLayout despite its id. layout4
     * holds linearLayout4, a LinearLayout.
     */
    @NonNull
    public final FrameLayout layout2;

    @NonNull
    public final LinearLayout layout4;

    @NonNull
    public final LinearLayout blurryWords;

    @NonNull
    public final LinearLayout booksLayout;

    /**
     * Holds ll_history, and hotWordsLayout holds ll_hot_word. Their types, LinearLayoutCompat and
     * NestedScrollView, are what the layout must declare under those ids.
     */
    @NonNull
    public final LinearLayoutCompat historyLayout;

    @NonNull
    public final NestedScrollView hotWordsLayout;

    /**
     * normalRadio and plusRadio hold rb_sjrc_normal and rb_sjrc_plus, and sjrcGroup holds rg_sjrc.
     * bind looks up all three separately, so none of them is reached through the others.
     */
    @NonNull
    public final RadioButton normalRadio;

    @NonNull
    public final RadioButton plusRadio;

    @NonNull
    public final RadioGroup sjrcGroup;

    /**
     * blurryList, hotList and recommendList hold rv_blurry, rv_hot and rv_recommend. Because they
     * share one type, they are easy to swap by mistake in the constructor call.
     */
    @NonNull
    public final RecyclerView blurryList;

    @NonNull
    public final RecyclerView hotList;

    @NonNull
    public final RecyclerView recommendList;

    @NonNull
    public final SearchFlowLayout searchFlow;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The five labels hold tv_cancel, tv_history, tv_hot, tv_recommend and tv_total, in that
     * order.
     */
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView historyText;

    @NonNull
    public final TextView hotText;

    @NonNull
    public final TextView recommendText;

    @NonNull
    public final TextView totalText;

    /**
     * Takes the views in the order bind finds them. Three RecyclerViews, three LinearLayouts and
     * five TextViews share types, so passing two of a kind in swapped order still compiles and
     * binds the wrong view to a field.
     */
    public ActivityHomeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etHomeSearch,
                                      @NonNull FullWidthReadBookRecyclerView fullWidthReadRecyclerView,
                                      @NonNull AppCompatImageView imgDelete, @NonNull ImageView ivSearchDelete,
                                      @NonNull FrameLayout linearLayout2, @NonNull LinearLayout linearLayout4,
                                      @NonNull LinearLayout llBlurryWord, @NonNull LinearLayout llBooks,
                                      @NonNull LinearLayoutCompat llHistory, @NonNull NestedScrollView llHotWord,
                                      @NonNull RadioButton rbSjrcNormal, @NonNull RadioButton rbSjrcPlus,
                                      @NonNull RadioGroup rgSjrc, @NonNull RecyclerView rvBlurry,
                                      @NonNull RecyclerView rvHot, @NonNull RecyclerView rvRecommend,
                                      @NonNull SearchFlowLayout searchFlowLayout,
                                      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCancel,
                                      @NonNull TextView tvHistory, @NonNull TextView tvHot,
                                      @NonNull TextView tvRecommend, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.searchInput = etHomeSearch;
        this.readBooks = fullWidthReadRecyclerView;
        this.deleteImage = imgDelete;
        this.searchDeleteIcon = ivSearchDelete;
        this.layout2 = linearLayout2;
        this.layout4 = linearLayout4;
        this.blurryWords = llBlurryWord;
        this.booksLayout = llBooks;
        this.historyLayout = llHistory;
        this.hotWordsLayout = llHotWord;
        this.normalRadio = rbSjrcNormal;
        this.plusRadio = rbSjrcPlus;
        this.sjrcGroup = rgSjrc;
        this.blurryList = rvBlurry;
        this.hotList = rvHot;
        this.recommendList = rvRecommend;
        this.searchFlow = searchFlowLayout;
        this.refreshLayout = smartRefreshLayout;
        this.cancelText = tvCancel;
        this.historyText = tvHistory;
        this.hotText = tvHot;
        this.recommendText = tvRecommend;
        this.totalText = tvTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, whether it came from inflate or
        // from the caller.
        return rootView;
    }

    @NonNull
    public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false keeps the inflater from attaching, so attachToParent alone controls it, and true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_home_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the view that is missing.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters, so when several views
            // are missing, only the first in this order is reported.
            id = R.id.et_home_search;
            EditText etHomeSearch = ViewBindings.findChildViewById(rootView, id);
            if (etHomeSearch == null) {
                break missingId;
            }

            // findChildViewById is generic, so the type check happens on this assignment. A view
            // of another class under this id throws ClassCastException rather than reaching the
            // missing-view message.
            id = R.id.full_width_read_recycler_view;
            FullWidthReadBookRecyclerView fullWidthReadRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fullWidthReadRecyclerView == null) {
                break missingId;
            }

            id = R.id.img_delete;
            AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.iv_search_delete;
            ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchDelete == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            FrameLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.ll_blurry_word;
            LinearLayout llBlurryWord = ViewBindings.findChildViewById(rootView, id);
            if (llBlurryWord == null) {
                break missingId;
            }

            id = R.id.ll_books;
            LinearLayout llBooks = ViewBindings.findChildViewById(rootView, id);
            if (llBooks == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayoutCompat llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.ll_hot_word;
            NestedScrollView llHotWord = ViewBindings.findChildViewById(rootView, id);
            if (llHotWord == null) {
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

            id = R.id.rv_blurry;
            RecyclerView rvBlurry = ViewBindings.findChildViewById(rootView, id);
            if (rvBlurry == null) {
                break missingId;
            }

            id = R.id.rv_hot;
            RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
            if (rvHot == null) {
                break missingId;
            }

            id = R.id.rv_recommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.search_flow_layout;
            SearchFlowLayout searchFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchFlowLayout == null) {
                break missingId;
            }

            // smart_refresh_layout is also looked up by other bindings. Ids are searched only
            // under this root, so the same id elsewhere does not interfere.
            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws. Every other view
            // has already been found and typed by this point.
            return new ActivityHomeSearchBinding((ConstraintLayout) rootView, etHomeSearch, fullWidthReadRecyclerView,
                    imgDelete, ivSearchDelete, linearLayout2, linearLayout4, llBlurryWord, llBooks, llHistory, llHotWord,
                    rbSjrcNormal, rbSjrcPlus, rgSjrc, rvBlurry, rvHot, rvRecommend, searchFlowLayout, smartRefreshLayout,
                    tvCancel, tvHistory, tvHot, tvRecommend, tvTotal);
        }
        // This is reached only by a break, so id names the first failing lookup. With the first
        // four views present but linearLayout2 absent, the message is the fixed prefix followed by
        // linearLayout2's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
