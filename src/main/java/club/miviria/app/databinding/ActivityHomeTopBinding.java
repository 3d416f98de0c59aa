/*
 * Builds or wraps the activity_home_top view hierarchy and keeps its root LinearLayout, a
 * RecyclerView and a SmartRefreshLayout in final fields. Both inflate overloads end in bind. bind
 * finds the two children by id in order and returns the binding only when both exist.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHomeTopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView hotList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * hotList holds the view with id rv_hot_2, and refreshLayout holds smart_refresh_layout.
     */
    public ActivityHomeTopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHot2,
                                   @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.hotList = rvHot2;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing parent only shapes the root's layout params. Attaching waits for attachToParent,
        // which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.activity_home_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeTopBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the view that is missing.
        int id;
        missingId: {
            id = R.id.rv_hot_2;
            RecyclerView rvHot2 = ViewBindings.findChildViewById(rootView, id);
            if (rvHot2 == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityHomeTopBinding((LinearLayout) rootView, rvHot2, smartRefreshLayout);
        }
        // With rv_hot_2 missing, id still holds rv_hot_2, so the message names it, and
        // smart_refresh_layout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
