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
 * Binding for item_hot_picks2.xml (hot picks book card, second layout).
 */
public final class ItemHotPicks2Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ShapeableImageView bookImage;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView name;

    /**
     * Stores the given views as they are. Nothing here looks them up or null-checks them, so bind
     * is what guarantees they come from one item view.
     */
    public ItemHotPicks2Binding(@NonNull RelativeLayout rootView,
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
    public static ItemHotPicks2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotPicks2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is set, addView below attaches
        // the view exactly once.
        View root = inflater.inflate(R.layout.item_hot_picks2, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotPicks2Binding bind(@NonNull View rootView) {
        // One id variable is reused so each failure message names the view actually being looked
        // up.
        int id;
        // Views are checked in field order, and only the first missing one is reported.
        id = R.id.img_book;
        ShapeableImageView imgBook = ViewBindings.findChildViewById(rootView, id);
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

        // Throws ClassCastException if the layout root is not a RelativeLayout.
        return new ItemHotPicks2Binding((RelativeLayout) rootView, imgBook, tvAuthor, tvName);
    }
}
