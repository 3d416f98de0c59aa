/*
 * Builds or wraps the activity_home_more3 view hierarchy and keeps its root LinearLayout and four
 * child views in final fields. Both inflate overloads end in bind. bind finds every required child
 * by id and either returns a filled binding or throws, so a binding that bind returns holds no
 * null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.FullWidthBookRecyclerView;

public final class ActivityHomeMore3Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgTop;

    @NonNull
    public final FullWidthBookRecyclerView recyclerView;

    @NonNull
    public final TextView tvBookTitle;

    @NonNull
    public final TextView tvDescription;

    /**
     * Keeps the views exactly as passed. The NonNull annotations are not checked at run time, so a
     * caller who uses this constructor directly must supply every view itself.
     */
    public ActivityHomeMore3Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgTop,
                                     @NonNull FullWidthBookRecyclerView recyclerView, @NonNull TextView tvBookTitle,
                                     @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.imgTop = imgTop;
        this.recyclerView = recyclerView;
        this.tvBookTitle = tvBookTitle;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeMore3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeMore3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Handing the parent in lets the root receive layout params that fit that parent, while
        // false keeps the root unattached so that attaching happens only below. When
        // attachToParent is true, parent must therefore be non-null.
        View root = inflater.inflate(R.layout.activity_home_more3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeMore3Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the view that is missing.
        int id;
        missingId: {
            id = R.id.img_top;
            ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
            if (imgTop == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            FullWidthBookRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_book_title;
            TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBookTitle == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityHomeMore3Binding((LinearLayout) rootView, imgTop, recyclerView, tvBookTitle,
                    tvDescription);
        }
        // This is reached only through a break, with id holding the first id not found. For
        // example, if img_top exists but recycler_view does not, the message names recycler_view
        // in the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
