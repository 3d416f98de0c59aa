package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

/**
 * Binding for item_home_search_hot.xml (hot search keywords).
 */
public final class ItemHomeSearchHotBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView keywords;

    /**
     * Takes views that were already looked up. Nothing here checks them for null or ties them to
     * one layout, so bind is the usual way in.
     */
    public ItemHomeSearchHotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHotKeywords) {
        root = rootView;
        keywords = tvHotKeywords;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHomeSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always inflates with attachToRoot false. A given parent only shapes the root's
        // LayoutParams, and the view is added below at most once.
        View root = inflater.inflate(R.layout.item_home_search_hot, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSearchHotBinding bind(@NonNull View rootView) {
        int id = R.id.tv_hot_keywords;
        TextView tvHotKeywords = ViewBindings.findChildViewById(rootView, id);
        // The lookup covers only rootView's descendants. A layout without this id fails here, and
        // the message carries the id's resource name.
        if (tvHotKeywords == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Throws ClassCastException unless the layout root is a LinearLayout.
        return new ItemHomeSearchHotBinding((LinearLayout) rootView, tvHotKeywords);
    }
}
