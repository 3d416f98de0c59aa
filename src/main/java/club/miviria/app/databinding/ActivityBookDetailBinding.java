/*
 * Binds the activity_book_detail layout and exposes 36 required child views, besides the root, as
 * typed final fields. These include a RoundImageView, a StatusViewLayout, two RecyclerViews and
 * many TextView labels and values inside LinearLayout and RelativeLayout rows. inflate builds the
 * tree and hands it to bind; bind can also be used on a tree inflated elsewhere. bind resolves
 * each id in turn, stops at the first one it cannot find, and reports it by resource name in a
 * NullPointerException. The constructor only copies references and relies on bind to have found
 * them all.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btAddLib;

  /**
   * Typed as plain View, so only View-level operations such as visibility or click listeners are
   * available on it without a cast.
   */
  @NonNull
  public final View btAddLibNo;

  @NonNull
  public final LinearLayout btStartRead;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBookDetail;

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

  @NonNull
  public final RecyclerView rvAuthor;

  @NonNull
  public final RecyclerView rvBookChapter;

  @NonNull
  public final StatusViewLayout svlBook;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBookCatalogue;

  /**
   * Declared as a LinearLayout despite its tv prefix, so code that treats it as a TextView will
   * not compile.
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
   * The field is spelled tvIsbnTitle, while its id and the constructor parameter use
   * tv_isbn_titile and tvIsbnTitile. The assignment in the constructor is the only link between
   * the two spellings.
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
   * Parameters must arrive in exactly this order. Most are TextViews, so swapping two of them in
   * the call from bind would still compile but would wire views to the wrong fields.
   */
  public ActivityBookDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btAddLib,
      @NonNull View btAddLibNo, @NonNull LinearLayout btStartRead, @NonNull ImageView ivArrowRight,
      @NonNull RoundImageView ivBook, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBookDetail, @NonNull RelativeLayout llClassCate,
      @NonNull RelativeLayout llForBabel, @NonNull RelativeLayout llForBook,
      @NonNull RelativeLayout llHouse, @NonNull LinearLayout llPublishingGroup,
      @NonNull RelativeLayout llTime, @NonNull RecyclerView rvAuthor,
      @NonNull RecyclerView rvBookChapter, @NonNull StatusViewLayout svlBook,
      @NonNull TextView tvAddress, @NonNull TextView tvBookCatalogue,
      @NonNull LinearLayout tvBookDes, @NonNull TextView tvBookName,
      @NonNull TextView tvClassCate, @NonNull TextView tvClassCateTitle,
      @NonNull TextView tvDesTitle, @NonNull TextView tvForBabel,
      @NonNull TextView tvForBabelTitle, @NonNull TextView tvForBook,
      @NonNull TextView tvForBookTitle, @NonNull TextView tvForIsbn,
      @NonNull TextView tvGroup, @NonNull TextView tvHouse,
      @NonNull TextView tvHouseTitle, @NonNull TextView tvIsbnTitile,
      @NonNull TextView tvStaffReadOnly, @NonNull TextView tvStartRead,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.root = rootView;
    this.btAddLib = btAddLib;
    this.btAddLibNo = btAddLibNo;
    this.btStartRead = btStartRead;
    this.ivArrowRight = ivArrowRight;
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
    this.tvBookCatalogue = tvBookCatalogue;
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
    // Connects the differently spelled parameter to the field; renaming either side means updating
    // this line too.
    this.tvIsbnTitle = tvIsbnTitile;
    this.tvStaffReadOnly = tvStaffReadOnly;
    this.tvStartRead = tvStartRead;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers need no cast to reach LinearLayout
   * methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and does not attach, leaving layout params unset until the caller adds
   * the view.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and
    // attachToRoot is fixed at false. Attaching is left to the branch below, and bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved. After an early break it still holds the failed id, which the
    // error message then reports.
    int id;
    // Every null lookup exits this labeled block and skips all later lookups. The block's last
    // statement returns, so code after it runs only when a view was not found.
    missingId: {
      id = R.id.bt_add_lib;
      // findChildViewById is generic, so a view with this id that is not a TextView makes the
      // implicit cast here throw ClassCastException rather than returning null.
      TextView btAddLib = ViewBindings.findChildViewById(rootView, id);
      if (btAddLib == null) {
        break missingId;
      }

      id = R.id.bt_add_lib_no;
      // Assigned to a plain View, matching the field type, so a view of any kind under
      // bt_add_lib_no is accepted.
      View btAddLibNo = ViewBindings.findChildViewById(rootView, id);
      if (btAddLibNo == null) {
        break missingId;
      }

      id = R.id.bt_start_read;
      LinearLayout btStartRead = ViewBindings.findChildViewById(rootView, id);
      if (btStartRead == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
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

      id = R.id.tv_book_catalogue;
      TextView tvBookCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_book_des;
      // Expected to be a LinearLayout; a view of another type under tv_book_des fails the implicit
      // cast here with ClassCastException.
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
      // Looks up the id spelled tv_isbn_titile; that exact spelling has to exist in the layout or
      // bind stops here.
      TextView tvIsbnTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvIsbnTitile == null) {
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

      // Arguments mirror the constructor's parameter list one for one. To add a view, the field,
      // the constructor parameter, the lookup and this call all need the new entry in matching
      // positions.
      return new ActivityBookDetailBinding((LinearLayout) rootView, btAddLib, btAddLibNo,
          btStartRead, ivArrowRight, ivBook, llAddress, llBookDetail, llClassCate, llForBabel,
          llForBook, llHouse, llPublishingGroup, llTime, rvAuthor, rvBookChapter, svlBook,
          tvAddress, tvBookCatalogue, tvBookDes, tvBookName, tvClassCate, tvClassCateTitle,
          tvDesTitle, tvForBabel, tvForBabelTitle, tvForBook, tvForBookTitle, tvForIsbn, tvGroup,
          tvHouse, tvHouseTitle, tvIsbnTitile, tvStaffReadOnly, tvStartRead, tvTime, tvTimeTitle);
    }
    // Converts the failing id into its full resource name. For example, if every view through
    // tv_for_book_title is found but tv_for_isbn is not, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so a caller never receives an instance
    // with some views left unbound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
