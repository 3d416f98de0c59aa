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
 * Binding for item_home_search_recommend.xml (recommend search keywords).
 */
public final class ItemHomeSearchRecommendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView keywords;

    public ItemHomeSearchRecommendBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView tvRecommendKeywords) {
        root = rootView;
        keywords = tvRecommendKeywords;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHomeSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are generated for the root, so its layout_* attributes
        // have no effect until a container assigns params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed only so the root's layout_* attributes resolve against it.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.item_home_search_recommend, parent, false);
        // If attachToParent is true and parent is null, this fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSearchRecommendBinding bind(@NonNull View rootView) {
        int id = R.id.tv_recommend_keywords;
        TextView tvRecommendKeywords = ViewBindings.findChildViewById(rootView, id);
        // Failing here with the id's name means keywords is never null, which keeps the @NonNull
        // field honest.
        if (tvRecommendKeywords == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Assumes the top element of the layout is a LinearLayout.
        return new ItemHomeSearchRecommendBinding((LinearLayout) rootView, tvRecommendKeywords);
    }
}
