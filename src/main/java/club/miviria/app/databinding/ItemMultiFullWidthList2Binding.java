package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.FullWidthBookRecyclerView2;

import java.util.Objects;

/**
 * Binding for item_multi_full_width_list2.xml (full-width book recycler block).
 */
public final class ItemMultiFullWidthList2Binding implements ViewBinding {
    @NonNull
    public final FullWidthBookRecyclerView2 root;

    /**
     * Always the same object as root. The layout is just the recycler view, with no children
     * looked up.
     */
    @NonNull
    public final FullWidthBookRecyclerView2 recyclerView;

    public ItemMultiFullWidthList2Binding(@NonNull FullWidthBookRecyclerView2 rootView,
                                          @NonNull FullWidthBookRecyclerView2 recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public FullWidthBookRecyclerView2 getRoot() {
        return root;
    }

    @NonNull
    public static ItemMultiFullWidthList2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_* attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiFullWidthList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // With attachToRoot false the parent only supplies LayoutParams. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_multi_full_width_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiFullWidthList2Binding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView", before the cast is attempted.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException unless the root is a FullWidthBookRecyclerView2. bind then
        // passes the same reference for both fields.
        FullWidthBookRecyclerView2 root = (FullWidthBookRecyclerView2) rootView;
        return new ItemMultiFullWidthList2Binding(root, root);
    }
}
