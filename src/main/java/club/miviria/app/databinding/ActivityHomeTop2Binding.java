/*
 * Builds or wraps the activity_home_top2 view hierarchy and keeps its root LinearLayout, a
 * HotPicksMoreRecyclerView and a SmartRefreshLayout in final fields. inflate creates the views and
 * passes the root to bind. bind finds both children by id and either returns the binding or
 * throws, naming the missing id.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.HotPicksMoreRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHomeTop2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HotPicksMoreRecyclerView hotPicks;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * hotPicks holds the view with id recycler_view, and refreshLayout holds smart_refresh_layout.
     */
    public ActivityHomeTop2Binding(@NonNull LinearLayout rootView, @NonNull HotPicksMoreRecyclerView recyclerView,
                                    @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.hotPicks = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeTop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeTop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // false defers attaching to attachToParent, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.activity_home_top2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeTop2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the view that is missing.
        int id;
        missingId: {
            // ActivityHomeMore3Binding also looks up recycler_view, as a
            // FullWidthBookRecyclerView. Lookups stay under each root, so here the view must be a
            // HotPicksMoreRecyclerView, or the assignment throws ClassCastException.
            id = R.id.recycler_view;
            HotPicksMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new ActivityHomeTop2Binding((LinearLayout) rootView, recyclerView, smartRefreshLayout);
        }
        // If recycler_view is found but smart_refresh_layout is not, id still holds
        // smart_refresh_layout, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
