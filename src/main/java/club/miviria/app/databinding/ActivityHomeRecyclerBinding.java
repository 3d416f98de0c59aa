/*
 * Builds or wraps the activity_home_recycler view hierarchy and keeps its root LinearLayout and
 * six child views in final fields. inflate creates the views from the layout and passes the root
 * to bind. bind finds each child by id in a fixed order and either returns a complete binding or
 * throws, naming the first missing id. Most field names differ from the ids they hold, so the
 * constructor is where the two are matched.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.StatusViewLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHomeRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView books;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusViewLayout statusView;

    @NonNull
    public final TextView tipsBooks;

    @NonNull
    public final TextView titleBooks;

    /**
     * Parameters follow the ids and fields do not: image holds iv_image, books holds rv_book,
     * refreshLayout holds smart_refresh_layout, statusView holds swip, tipsBooks holds
     * tv_tips_books and titleBooks holds tv_title_books.
     */
    public ActivityHomeRecyclerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
                                        @NonNull RecyclerView rvBook, @NonNull SmartRefreshLayout smartRefreshLayout,
                                        @NonNull StatusViewLayout swip, @NonNull TextView tvTipsBooks,
                                        @NonNull TextView tvTitleBooks) {
        this.rootView = rootView;
        this.image = ivImage;
        this.books = rvBook;
        this.refreshLayout = smartRefreshLayout;
        this.statusView = swip;
        this.tipsBooks = tvTipsBooks;
        this.titleBooks = tvTitleBooks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives the root no layout params from a container and leaves
        // it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // false keeps inflate from attaching the root, so attachToParent alone decides. When it is
        // true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_home_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeRecyclerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the view that is missing.
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rv_book;
            RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
            if (rvBook == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.swip;
            // The view under swip must be a StatusViewLayout. A view of a different class fails
            // this assignment with ClassCastException instead of reaching the missing-view path.
            StatusViewLayout swip = ViewBindings.findChildViewById(rootView, id);
            if (swip == null) {
                break missingId;
            }

            id = R.id.tv_tips_books;
            TextView tvTipsBooks = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsBooks == null) {
                break missingId;
            }

            id = R.id.tv_title_books;
            TextView tvTitleBooks = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBooks == null) {
                break missingId;
            }

            return new ActivityHomeRecyclerBinding((LinearLayout) rootView, ivImage, rvBook, smartRefreshLayout, swip,
                    tvTipsBooks, tvTitleBooks);
        }
        // id still holds the lookup that failed. With iv_image and rv_book present but
        // smart_refresh_layout absent, the message ends with the resource name of
        // smart_refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
