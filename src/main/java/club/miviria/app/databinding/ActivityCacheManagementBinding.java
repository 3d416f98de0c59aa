/*
 * Binds the views of the activity_cache_management layout, whose root is a RelativeLayout, to
 * typed final fields. inflate inflates the layout and passes the root to bind. bind finds each
 * required child by id in a fixed order, hands the included title layout to
 * LayoutTitleBackBinding.bind, and constructs the binding only after every lookup succeeds. A
 * missing view stops the search and throws a NullPointerException naming the first absent id.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.cache.widget.BookCacheRecyclerView;

/**
 * 缓存管理页面的视图绑定
 */
public final class ActivityCacheManagementBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The view with id book_recycler_view must be a BookCacheRecyclerView, or the typed assignment
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final BookCacheRecyclerView bookRecyclerView;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final FrameLayout flTitle;

    /**
     * Holds the nested binding for the view with id layout_title rather than the view itself, so
     * the title's inner views are reached through this object.
     */
    @NonNull
    public final LayoutTitleBackBinding layoutTitle;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvNoMore;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvSelectCount;

    /**
     * Stores references only. layoutTitle must arrive already bound, and bind does that before
     * calling here.
     */
    public ActivityCacheManagementBinding(@NonNull RelativeLayout rootView,
            @NonNull BookCacheRecyclerView bookRecyclerView, @NonNull CheckBox cbSelect,
            @NonNull FrameLayout flTitle, @NonNull LayoutTitleBackBinding layoutTitle,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llTip,
            @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvCancel,
            @NonNull TextView tvCount, @NonNull TextView tvNoMore, @NonNull TextView tvRemove,
            @NonNull TextView tvSelect, @NonNull TextView tvSelectCount) {
        this.rootView = rootView;
        this.bookRecyclerView = bookRecyclerView;
        this.cbSelect = cbSelect;
        this.flTitle = flTitle;
        this.layoutTitle = layoutTitle;
        this.llBottom = llBottom;
        this.llTip = llTip;
        this.nestedScrollView = nestedScrollView;
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.tvNoMore = tvNoMore;
        this.tvRemove = tvRemove;
        this.tvSelect = tvSelect;
        this.tvSelectCount = tvSelectCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving placement of the root to the caller.
     */
    @NonNull
    public static ActivityCacheManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params during inflation, and attaching is a separate
     * addView afterwards. attachToParent true therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityCacheManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cache_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCacheManagementBinding bind(@NonNull View rootView) {
        int id;
        // The first missing id ends the block with id still set to that id, which the throw below
        // turns into a readable name.
        missingId: {
            id = R.id.book_recycler_view;
            BookCacheRecyclerView bookRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bookRecyclerView == null) {
                break missingId;
            }

            id = R.id.cb_select;
            CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // The include's root is found as a plain View and then passed to
            // LayoutTitleBackBinding.bind, which checks its own children. A view missing inside
            // the include is thrown from there, before ll_bottom and the later ids are searched.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBackBinding binding_layoutTitle = LayoutTitleBackBinding.bind(layoutTitle);

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_no_more;
            TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMore == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_select_count;
            TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCount == null) {
                break missingId;
            }

            // Reached only when all 13 lookups succeed. The RelativeLayout cast of the root comes
            // last, so a root of another class fails here with ClassCastException.
            return new ActivityCacheManagementBinding((RelativeLayout) rootView, bookRecyclerView,
                    cbSelect, flTitle, binding_layoutTitle, llBottom, llTip, nestedScrollView,
                    tvCancel, tvCount, tvNoMore, tvRemove, tvSelect, tvSelectCount);
        }
        // Converts the id to its full resource name. For example, when tv_count is the first
        // absent view, the message reads Missing required view with ID: followed by a name ending
        // in id/tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
