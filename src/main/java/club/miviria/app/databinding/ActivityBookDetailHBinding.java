/*
 * Binds the views of the activity_book_detail_h layout to typed final fields so callers reach each
 * view without repeated lookups. A binding comes from inflate, which inflates the layout and hands
 * its root to bind, or from calling bind directly on a root that is already inflated. bind looks
 * up every required child by id in a fixed order and calls the constructor only after all of them
 * are found. The first absent id ends the search and is reported in a NullPointerException. The
 * constructor only stores references, so a binding holds no state beyond the views it was given.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.StatusViewLayout;

import com.galranix.widget.RoundImageView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; another tree needs a fresh inflate or bind.
 */
public final class ActivityBookDetailHBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind requires it to be a LinearLayout and
     * casts it only after all child lookups succeed.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btAddLib;

    /**
     * Typed only as View, so whatever widget carries the bt_add_lib_no id is accepted, with no
     * cast to a narrower class.
     */
    @NonNull
    public final View btAddLibNo;

    @NonNull
    public final LinearLayout btStartRead;

    /**
     * The view with id iv_book in the layout must be a RoundImageView, or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final RoundImageView ivBook;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llBookDetail;

    /**
     * The ll-prefixed rows mix LinearLayout and RelativeLayout. Each declared type here must match
     * the element carrying that id in the layout file.
     */
    @NonNull
    public final RelativeLayout llClassCate;

    @NonNull
    public final RelativeLayout llForBabel;

    @NonNull
    public final RelativeLayout llForBook;

    @NonNull
    public final RelativeLayout llHouse;

    @NonNull
    public final LinearLayout llPublishingGroup;

    @NonNull
    public final RelativeLayout llTime;

    /**
     * rvAuthor and rvBookChapter are only found by bind, which sets nothing on them; their
     * adapters are left to the caller.
     */
    @NonNull
    public final RecyclerView rvAuthor;

    @NonNull
    public final RecyclerView rvBookChapter;

    @NonNull
    public final StatusViewLayout svlBook;

    @NonNull
    public final TextView tvAddress;

    /**
     * Declared as a LinearLayout, not a TextView, so the view with id tv_book_des must be a
     * LinearLayout for bind to succeed.
     */
    @NonNull
    public final LinearLayout tvBookDes;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvClassCate;

    @NonNull
    public final TextView tvClassCateTitle;

    @NonNull
    public final TextView tvDesTitle;

    @NonNull
    public final TextView tvForBabel;

    @NonNull
    public final TextView tvForBabelTitle;

    @NonNull
    public final TextView tvForBook;

    @NonNull
    public final TextView tvForBookTitle;

    @NonNull
    public final TextView tvForIsbn;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvHouse;

    @NonNull
    public final TextView tvHouseTitle;

    /**
     * Filled from the view with id tv_isbn_titile. The field name and the resource name are
     * spelled differently, so a search for one will not find the other.
     */
    @NonNull
    public final TextView tvIsbnTitle;

    @NonNull
    public final TextView tvStaffReadOnly;

    @NonNull
    public final TextView tvStartRead;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeTitle;

    /**
     * Stores each view as given and does no lookup or null check; bind is the path that ensures
     * every argument is a real view from the same tree. Arguments are positional, so a new view
     * has to be added in the same place here, in the field list and in the call at the end of
     * bind.
     */
    public ActivityBookDetailHBinding(@NonNull LinearLayout rootView, @NonNull TextView btAddLib,
            @NonNull View btAddLibNo, @NonNull LinearLayout btStartRead, @NonNull RoundImageView ivBook,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llBookDetail,
            @NonNull RelativeLayout llClassCate, @NonNull RelativeLayout llForBabel,
            @NonNull RelativeLayout llForBook, @NonNull RelativeLayout llHouse,
            @NonNull LinearLayout llPublishingGroup, @NonNull RelativeLayout llTime,
            @NonNull RecyclerView rvAuthor, @NonNull RecyclerView rvBookChapter,
            @NonNull StatusViewLayout svlBook, @NonNull TextView tvAddress,
            @NonNull LinearLayout tvBookDes, @NonNull TextView tvBookName,
            @NonNull TextView tvClassCate, @NonNull TextView tvClassCateTitle,
            @NonNull TextView tvDesTitle, @NonNull TextView tvForBabel,
            @NonNull TextView tvForBabelTitle, @NonNull TextView tvForBook,
            @NonNull TextView tvForBookTitle, @NonNull TextView tvForIsbn, @NonNull TextView tvGroup,
            @NonNull TextView tvHouse, @NonNull TextView tvHouseTitle,
            @NonNull TextView tvIsbnTitile, @NonNull TextView tvStaffReadOnly,
            @NonNull TextView tvStartRead, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
        this.rootView = rootView;
        this.btAddLib = btAddLib;
        this.btAddLibNo = btAddLibNo;
        this.btStartRead = btStartRead;
        this.ivBook = ivBook;
        this.llAddress = llAddress;
        this.llBookDetail = llBookDetail;
        this.llClassCate = llClassCate;
        this.llForBabel = llForBabel;
        this.llForBook = llForBook;
        this.llHouse = llHouse;
        this.llPublishingGroup = llPublishingGroup;
        this.llTime = llTime;
        this.rvAuthor = rvAuthor;
        this.rvBookChapter = rvBookChapter;
        this.svlBook = svlBook;
        this.tvAddress = tvAddress;
        this.tvBookDes = tvBookDes;
        this.tvBookName = tvBookName;
        this.tvClassCate = tvClassCate;
        this.tvClassCateTitle = tvClassCateTitle;
        this.tvDesTitle = tvDesTitle;
        this.tvForBabel = tvForBabel;
        this.tvForBabelTitle = tvForBabelTitle;
        this.tvForBook = tvForBook;
        this.tvForBookTitle = tvForBookTitle;
        this.tvForIsbn = tvForIsbn;
        this.tvGroup = tvGroup;
        this.tvHouse = tvHouse;
        this.tvHouseTitle = tvHouseTitle;
        this.tvIsbnTitle = tvIsbnTitile;
        this.tvStaffReadOnly = tvStaffReadOnly;
        this.tvStartRead = tvStartRead;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
    }

    /**
     * Covariant override: it returns the root as a LinearLayout rather than the plain View
     * declared by ViewBinding, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-specific layout params and is not
     * attached; the caller decides where it goes.
     */
    @NonNull
    public static ActivityBookDetailHBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to LayoutInflater only so the root's layout params are generated for that
     * parent. attachToRoot is false, so inflate returns the layout root itself rather than the
     * parent, and attaching is then done by hand. attachToParent true with a null parent reaches
     * parent.addView and throws NullPointerException, so a parent is required whenever attaching.
     */
    @NonNull
    public static ActivityBookDetailHBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_book_detail_h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after the optional addView, so when bind throws, the inflated root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing view tree. ViewBindings.findChildViewById has a generic
     * return type, which lets each result be assigned straight to its declared type. A view of the
     * wrong class under a required id therefore fails at the assignment with ClassCastException
     * rather than being reported as missing.
     */
    @NonNull
    public static ActivityBookDetailHBinding bind(@NonNull View rootView) {
        // id is written before each lookup and read only after the labeled block, so after a break
        // it holds the id of the first missing view.
        int id;
        // The labeled block acts as a shared exit. Any missing view breaks out to the throw below,
        // and the block can't fall through normally because it ends in a return.
        missingId: {
            // Lookups run in a fixed order, and only the first absent id is reported. For example,
            // if both rv_author and tv_time are absent, the message names rv_author, because the
            // break at rv_author happens before tv_time is searched.
            id = R.id.bt_add_lib;
            TextView btAddLib = ViewBindings.findChildViewById(rootView, id);
            if (btAddLib == null) {
                break missingId;
            }

            id = R.id.bt_add_lib_no;
            View btAddLibNo = ViewBindings.findChildViewById(rootView, id);
            if (btAddLibNo == null) {
                break missingId;
            }

            id = R.id.bt_start_read;
            LinearLayout btStartRead = ViewBindings.findChildViewById(rootView, id);
            if (btStartRead == null) {
                break missingId;
            }

            id = R.id.iv_book;
            RoundImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            if (ivBook == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_book_detail;
            LinearLayout llBookDetail = ViewBindings.findChildViewById(rootView, id);
            if (llBookDetail == null) {
                break missingId;
            }

            id = R.id.ll_class_cate;
            RelativeLayout llClassCate = ViewBindings.findChildViewById(rootView, id);
            if (llClassCate == null) {
                break missingId;
            }

            id = R.id.ll_for_babel;
            RelativeLayout llForBabel = ViewBindings.findChildViewById(rootView, id);
            if (llForBabel == null) {
                break missingId;
            }

            id = R.id.ll_for_book;
            RelativeLayout llForBook = ViewBindings.findChildViewById(rootView, id);
            if (llForBook == null) {
                break missingId;
            }

            id = R.id.ll_house;
            RelativeLayout llHouse = ViewBindings.findChildViewById(rootView, id);
            if (llHouse == null) {
                break missingId;
            }

            id = R.id.ll_publishing_group;
            LinearLayout llPublishingGroup = ViewBindings.findChildViewById(rootView, id);
            if (llPublishingGroup == null) {
                break missingId;
            }

            id = R.id.ll_time;
            RelativeLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.rv_author;
            RecyclerView rvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (rvAuthor == null) {
                break missingId;
            }

            id = R.id.rv_book_chapter;
            RecyclerView rvBookChapter = ViewBindings.findChildViewById(rootView, id);
            if (rvBookChapter == null) {
                break missingId;
            }

            id = R.id.svl_book;
            StatusViewLayout svlBook = ViewBindings.findChildViewById(rootView, id);
            if (svlBook == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_book_des;
            LinearLayout tvBookDes = ViewBindings.findChildViewById(rootView, id);
            if (tvBookDes == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_class_cate;
            TextView tvClassCate = ViewBindings.findChildViewById(rootView, id);
            if (tvClassCate == null) {
                break missingId;
            }

            id = R.id.tv_class_cate_title;
            TextView tvClassCateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClassCateTitle == null) {
                break missingId;
            }

            id = R.id.tv_des_title;
            TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDesTitle == null) {
                break missingId;
            }

            id = R.id.tv_for_babel;
            TextView tvForBabel = ViewBindings.findChildViewById(rootView, id);
            if (tvForBabel == null) {
                break missingId;
            }

            id = R.id.tv_for_babel_title;
            TextView tvForBabelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvForBabelTitle == null) {
                break missingId;
            }

            id = R.id.tv_for_book;
            TextView tvForBook = ViewBindings.findChildViewById(rootView, id);
            if (tvForBook == null) {
                break missingId;
            }

            id = R.id.tv_for_book_title;
            TextView tvForBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvForBookTitle == null) {
                break missingId;
            }

            id = R.id.tv_for_isbn;
            TextView tvForIsbn = ViewBindings.findChildViewById(rootView, id);
            if (tvForIsbn == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_house;
            TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
            if (tvHouse == null) {
                break missingId;
            }

            id = R.id.tv_house_title;
            TextView tvHouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseTitle == null) {
                break missingId;
            }

            id = R.id.tv_isbn_titile;
            TextView tvIsbnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIsbnTitle == null) {
                break missingId;
            }

            id = R.id.tv_staff_read_only;
            TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffReadOnly == null) {
                break missingId;
            }

            id = R.id.tv_start_read;
            TextView tvStartRead = ViewBindings.findChildViewById(rootView, id);
            if (tvStartRead == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            // Reached only when all 34 child lookups returned non-null. The cast of the root to
            // LinearLayout happens here, after the lookups, so a root of another class passes
            // every child check and then fails with ClassCastException.
            return new ActivityBookDetailHBinding((LinearLayout) rootView, btAddLib, btAddLibNo,
                    btStartRead, ivBook, llAddress, llBookDetail, llClassCate, llForBabel,
                    llForBook, llHouse, llPublishingGroup, llTime, rvAuthor, rvBookChapter,
                    svlBook, tvAddress, tvBookDes, tvBookName, tvClassCate, tvClassCateTitle,
                    tvDesTitle, tvForBabel, tvForBabelTitle, tvForBook, tvForBookTitle, tvForIsbn,
                    tvGroup, tvHouse, tvHouseTitle, tvIsbnTitle, tvStaffReadOnly, tvStartRead,
                    tvTime, tvTimeTitle);
        }
        // getResourceName turns the numeric id into its full name of the form package:type/entry,
        // for example ending in id/rv_author, so the message names the view rather than a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it; the layout file and this
        // class must keep the same ids and types for binding to succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
