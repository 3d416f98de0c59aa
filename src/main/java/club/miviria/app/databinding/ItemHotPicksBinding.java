package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_hot_picks.xml (hot picks book card).
 */
public final class ItemHotPicksBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ShapeableImageView bookImage;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView name;

    /**
     * Takes views that are already found. Callers other than bind get no null check or lookup from
     * this constructor.
     */
    public ItemHotPicksBinding(@NonNull RelativeLayout rootView,
                               @NonNull ShapeableImageView imgBook,
                               @NonNull TextView tvAuthor,
                               @NonNull TextView tvName) {
        root = rootView;
        bookImage = imgBook;
        author = tvAuthor;
        name = tvName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHotPicksBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are not applied when it is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotPicksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies LayoutParams. Attaching happens
        // once, below.
        View root = inflater.inflate(R.layout.item_hot_picks, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotPicksBinding bind(@NonNull View rootView) {
        int id;
        // img_book, tv_author and tv_name are looked up only under rootView, so other layouts
        // using the same ids do not interfere.
        id = R.id.img_book;
        ShapeableImageView imgBook = ViewBindings.findChildViewById(rootView, id);
        // Lookups stop at the first missing id. Later ids are not checked.
        if (imgBook == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_author;
        TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
        if (tvAuthor == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The cast requires the layout's top element to be a RelativeLayout.
        return new ItemHotPicksBinding((RelativeLayout) rootView, imgBook, tvAuthor, tvName);
    }
}
