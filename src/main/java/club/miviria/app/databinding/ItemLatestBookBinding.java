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
import club.miviria.app.business.home2.widget.LabelFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_latest_book.xml (latest book card).
 */
public final class ItemLatestBookBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LabelFlowLayout flowLayout;

    @NonNull
    public final ShapeableImageView bookImage;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView staffReadOnly;

    /**
     * Positional parameters. author, name and staffReadOnly are all TextViews, so swapped
     * arguments compile without complaint.
     */
    public ItemLatestBookBinding(@NonNull RelativeLayout rootView,
                                 @NonNull LabelFlowLayout flowLayout,
                                 @NonNull ShapeableImageView imgBook,
                                 @NonNull TextView tvAuthor,
                                 @NonNull TextView tvName,
                                 @NonNull TextView tvStaffReadOnly) {
        root = rootView;
        this.flowLayout = flowLayout;
        bookImage = imgBook;
        author = tvAuthor;
        name = tvName;
        staffReadOnly = tvStaffReadOnly;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLatestBookBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_* attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLatestBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false, so the parent only shapes LayoutParams and addView below
        // is the single attach.
        View root = inflater.inflate(R.layout.item_latest_book, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLatestBookBinding bind(@NonNull View rootView) {
        int id;
        // The five children are checked in this order, and the first missing id stops bind with
        // its resource name.
        id = R.id.flow_layout;
        // The generic lookup casts at assignment, so a non-LabelFlowLayout with id flow_layout
        // throws ClassCastException.
        LabelFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
        if (flowLayout == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.img_book;
        // Lookups are scoped to rootView, so ids shared with other item layouts do not clash.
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

        id = R.id.tv_staff_read_only;
        TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
        if (tvStaffReadOnly == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Throws ClassCastException unless the root is a RelativeLayout. The TextViews follow the
        // constructor's author, name, staffReadOnly order.
        return new ItemLatestBookBinding((RelativeLayout) rootView, flowLayout, imgBook, tvAuthor, tvName,
                tvStaffReadOnly);
    }
}
