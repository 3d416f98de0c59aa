package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.LabelFlowLayout;
import club.miviria.app.view.CenterTextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_hot_picks_top.xml (hot picks book card with labels).
 */
public final class ItemHotPicksTopBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LabelFlowLayout flowLayout;

    @NonNull
    public final ShapeableImageView bookImage;

    @NonNull
    public final ImageView favouriteImage;

    @NonNull
    public final ImageView rankImage;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView name;

    /**
     * Typed as CenterTextView, so the view with id tv_read_now must be that class or a subclass.
     */
    @NonNull
    public final CenterTextView readNow;

    @NonNull
    public final TextView staffReadOnly;

    /**
     * Arguments are positional. author, description, name and staffReadOnly are all TextViews, so
     * swapping two of them still compiles and only shows up as the wrong text in the wrong place.
     */
    public ItemHotPicksTopBinding(@NonNull RelativeLayout rootView,
                                  @NonNull LabelFlowLayout flowLayout,
                                  @NonNull ShapeableImageView imgBook,
                                  @NonNull ImageView imgFavourite,
                                  @NonNull ImageView imgRank,
                                  @NonNull TextView tvAuthor,
                                  @NonNull TextView tvDescription,
                                  @NonNull TextView tvName,
                                  @NonNull CenterTextView tvReadNow,
                                  @NonNull TextView tvStaffReadOnly) {
        root = rootView;
        this.flowLayout = flowLayout;
        bookImage = imgBook;
        favouriteImage = imgFavourite;
        rankImage = imgRank;
        author = tvAuthor;
        description = tvDescription;
        name = tvName;
        readNow = tvReadNow;
        staffReadOnly = tvStaffReadOnly;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHotPicksTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into LayoutParams at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotPicksTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies LayoutParams here. The view is attached below, and only when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.item_hot_picks_top, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotPicksTopBinding bind(@NonNull View rootView) {
        // One shared id variable means every failure message names the id that was being looked up
        // at that moment.
        int id;
        // All nine children are required, in this order. The first missing one throws, and later
        // ids are not checked.
        id = R.id.flow_layout;
        // findChildViewById is generic, so a view of the wrong class under this id fails with
        // ClassCastException at the assignment, not with a null.
        LabelFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
        if (flowLayout == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.img_book;
        ShapeableImageView imgBook = ViewBindings.findChildViewById(rootView, id);
        if (imgBook == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.img_favourite;
        ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
        if (imgFavourite == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.img_rank;
        ImageView imgRank = ViewBindings.findChildViewById(rootView, id);
        if (imgRank == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_author;
        TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
        if (tvAuthor == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_description;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_read_now;
        // Same rule for the CenterTextView: a plain TextView with id tv_read_now throws
        // ClassCastException here.
        CenterTextView tvReadNow = ViewBindings.findChildViewById(rootView, id);
        if (tvReadNow == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_staff_read_only;
        // tv_staff_read_only is required as well. A layout variant without it fails bind even
        // though the other eight views exist.
        TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
        if (tvStaffReadOnly == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Argument order must match the constructor's parameters. The four TextViews go in author,
        // description, name, staffReadOnly order.
        return new ItemHotPicksTopBinding((RelativeLayout) rootView, flowLayout, imgBook, imgFavourite, imgRank,
                tvAuthor, tvDescription, tvName, tvReadNow, tvStaffReadOnly);
    }
}
