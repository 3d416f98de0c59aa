package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.HotPicksBookTopView;

import java.util.Objects;

/**
 * Binding for item_hot_picks_more.xml (hot picks more block).
 */
public final class ItemHotPicksMoreBinding implements ViewBinding {
    @NonNull
    public final HotPicksBookTopView root;

    /**
     * Always the same object as root. This layout has no child lookups.
     */
    @NonNull
    public final HotPicksBookTopView hotPicks;

    /**
     * rootView and hotPicks are expected to be one view, and bind always passes the same reference
     * twice.
     */
    public ItemHotPicksMoreBinding(@NonNull HotPicksBookTopView rootView, @NonNull HotPicksBookTopView hotPicks) {
        this.root = rootView;
        this.hotPicks = hotPicks;
    }

    @NonNull
    @Override
    public HotPicksBookTopView getRoot() {
        return root;
    }

    @NonNull
    public static ItemHotPicksMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotPicksMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // With attachToRoot false, the parent only supplies LayoutParams. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_hot_picks_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotPicksMoreBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView", before the cast.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException unless the layout root is a HotPicksBookTopView.
        HotPicksBookTopView root = (HotPicksBookTopView) rootView;
        return new ItemHotPicksMoreBinding(root, root);
    }
}
