/*
 * Holds typed references to the root LinearLayout and nineteen child views of the headview_search
 * layout: two linear layouts, five radio buttons, two radio groups, three lists and seven text
 * labels. inflate builds the tree from that layout and passes it to bind. bind resolves each child
 * by id, in the same order the fields are declared, before calling the constructor, so a binding
 * obtained through inflate or bind has no null field. A missing child ends bind with a
 * NullPointerException naming that view's resource id.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class HeadviewSearchBinding implements ViewBinding {
  /**
   * This is the root of the layout and the value getRoot returns. bind casts the root to
   * LinearLayout, so the layout root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCate;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Radio buttons and radio groups are held as separate fields. Nothing in this class links a
   * button to a group or reads a checked state.
   */
  @NonNull
  public final RadioButton rbCategory4All;

  @NonNull
  public final RadioButton rbCategory4Chinese;

  @NonNull
  public final RadioButton rbCategory4English;

  @NonNull
  public final RadioButton rbSjrcNormal;

  @NonNull
  public final RadioButton rbSjrcPlus;

  @NonNull
  public final RadioGroup rgCategory4;

  @NonNull
  public final RadioGroup rgSjrc;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final RecyclerView rvCateChildClass;

  @NonNull
  public final RecyclerView rvCateLabel;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvCategory2;

  @NonNull
  public final TextView tvCategory3;

  @NonNull
  public final TextView tvCategory4;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Assigns all twenty references as given, with no null or type checks. Callers that bypass bind
   * must supply every view themselves.
   */
  public HeadviewSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCate,
      @NonNull LinearLayout llTitle, @NonNull RadioButton rbCategory4All,
      @NonNull RadioButton rbCategory4Chinese, @NonNull RadioButton rbCategory4English,
      @NonNull RadioButton rbSjrcNormal, @NonNull RadioButton rbSjrcPlus,
      @NonNull RadioGroup rgCategory4, @NonNull RadioGroup rgSjrc, @NonNull RecyclerView rvCate,
      @NonNull RecyclerView rvCateChildClass, @NonNull RecyclerView rvCateLabel,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookPress, @NonNull TextView tvCategory2,
      @NonNull TextView tvCategory3, @NonNull TextView tvCategory4, @NonNull TextView tvExpand,
      @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.llCate = llCate;
    this.llTitle = llTitle;
    this.rbCategory4All = rbCategory4All;
    this.rbCategory4Chinese = rbCategory4Chinese;
    this.rbCategory4English = rbCategory4English;
    this.rbSjrcNormal = rbSjrcNormal;
    this.rbSjrcPlus = rbSjrcPlus;
    this.rgCategory4 = rgCategory4;
    this.rgSjrc = rgSjrc;
    this.rvCate = rvCate;
    this.rvCateChildClass = rvCateChildClass;
    this.rvCateLabel = rvCateLabel;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookPress = tvBookPress;
    this.tvCategory2 = tvCategory2;
    this.tvCategory3 = tvCategory3;
    this.tvCategory4 = tvCategory4;
    this.tvExpand = tvExpand;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadviewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadviewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.headview_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadviewSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id and then searches, so the value left in id at a break is exactly
      // the failed lookup. For example, with ll_cate present and ll_title missing, the break after
      // the second search leaves R.id.ll_title in id. Views are searched under rootView, not on
      // the root itself.
      id = R.id.ll_cate;
      LinearLayout llCate = ViewBindings.findChildViewById(rootView, id);
      if (llCate == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rb_category4_all;
      // The generic return type takes RadioButton from the variable, so a view of another class
      // under this id raises ClassCastException instead of taking the missing-view path.
      RadioButton rbCategory4All = ViewBindings.findChildViewById(rootView, id);
      if (rbCategory4All == null) {
        break missingId;
      }

      id = R.id.rb_category4_chinese;
      RadioButton rbCategory4Chinese = ViewBindings.findChildViewById(rootView, id);
      if (rbCategory4Chinese == null) {
        break missingId;
      }

      id = R.id.rb_category4_english;
      RadioButton rbCategory4English = ViewBindings.findChildViewById(rootView, id);
      if (rbCategory4English == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_normal;
      RadioButton rbSjrcNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbSjrcNormal == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_plus;
      RadioButton rbSjrcPlus = ViewBindings.findChildViewById(rootView, id);
      if (rbSjrcPlus == null) {
        break missingId;
      }

      id = R.id.rg_category4;
      RadioGroup rgCategory4 = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory4 == null) {
        break missingId;
      }

      id = R.id.rg_sjrc;
      RadioGroup rgSjrc = ViewBindings.findChildViewById(rootView, id);
      if (rgSjrc == null) {
        break missingId;
      }

      id = R.id.rv_cate;
      RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.rv_cate_child_class;
      RecyclerView rvCateChildClass = ViewBindings.findChildViewById(rootView, id);
      if (rvCateChildClass == null) {
        break missingId;
      }

      id = R.id.rv_cate_label;
      RecyclerView rvCateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvCateLabel == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_press;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tv_category2;
      TextView tvCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = R.id.tv_category3;
      TextView tvCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = R.id.tv_category4;
      TextView tvCategory4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory4 == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. The arguments must match the
      // constructor parameters one for one, because many share a type and a swap would still
      // compile.
      return new HeadviewSearchBinding((LinearLayout) rootView, llCate, llTitle, rbCategory4All,
          rbCategory4Chinese, rbCategory4English, rbSjrcNormal, rbSjrcPlus, rgCategory4, rgSjrc,
          rvCate, rvCateChildClass, rvCateLabel, tvBookAuthor, tvBookPress, tvCategory2,
          tvCategory3, tvCategory4, tvExpand, tvTotalNum);
    }
    // Converts the id left by the block into its full resource name for the message. For example,
    // if rb_sjrc_plus were absent, the text would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than as a resource error, so
    // callers catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
