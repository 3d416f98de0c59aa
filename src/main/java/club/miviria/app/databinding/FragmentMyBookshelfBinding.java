/*
 * Binds the views of the fragment_my_bookshelf layout to typed fields. inflate creates the view
 * tree and hands its root to bind, which looks up each required child by id. The first missing
 * child makes bind throw an exception naming that id. Otherwise bind passes the views to the
 * constructor, which stores them in final fields. The root must be a StatusViewLayout, and it is
 * exposed both through getRoot() and as statusView.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.StatusViewLayout;

public final class FragmentMyBookshelfBinding implements ViewBinding {
  @NonNull
  public final StatusViewLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RadioButton sjrcNormalRadio;

  @NonNull
  public final RadioButton sjrcPlusRadio;

  @NonNull
  public final RadioGroup sjrcRadioGroup;

  @NonNull
  public final RecyclerView bookshelfList;

  /**
   * This is the same object as rootView. bind casts the root into this slot instead of searching
   * for a child, so no separate view with its own id backs this field.
   */
  @NonNull
  public final StatusViewLayout statusView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleOperationText;

  /**
   * Parameters map to fields by position under different names, such as swip becoming
   * refreshLayout and tvDelBook becoming deleteText. Reordering two TextView or RadioButton
   * arguments still compiles but binds the wrong views.
   */
  public FragmentMyBookshelfBinding(@NonNull StatusViewLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RadioButton rbSjrcNormal,
      @NonNull RadioButton rbSjrcPlus, @NonNull RadioGroup rgSjrc, @NonNull RecyclerView rvBookshelf,
      @NonNull StatusViewLayout svlBookshelf, @NonNull SwipeRefreshLayout swip,
      @NonNull TextView tvDelBook, @NonNull TextView tvSelectAll, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleOperation) {
    this.rootView = rootView;
    this.contentLayout = clContent;
    this.sjrcNormalRadio = rbSjrcNormal;
    this.sjrcPlusRadio = rbSjrcPlus;
    this.sjrcRadioGroup = rgSjrc;
    this.bookshelfList = rvBookshelf;
    this.statusView = svlBookshelf;
    this.refreshLayout = swip;
    this.deleteText = tvDelBook;
    this.selectAllText = tvSelectAll;
    this.titleText = tvTitle;
    this.titleOperationText = tvTitleOperation;
  }

  @Override
  @NonNull
  public StatusViewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent, for bind. The
    // parent, when given, only supplies layout parameters. Attachment is done by hand below, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBookshelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run from cl_content to tv_title_operation. The first null lookup breaks out of
    // this block to the exception code, and later ids are never checked.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.rg_sjrc;
      RadioGroup rgSjrc = ViewBindings.findChildViewById(rootView, id);
      if (rgSjrc == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf;
      RecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelf == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException after the first five lookups have succeeded.
      StatusViewLayout svlBookshelf = (StatusViewLayout) rootView;

      id = R.id.swip;
      SwipeRefreshLayout swip = ViewBindings.findChildViewById(rootView, id);
      if (swip == null) {
        break missingId;
      }

      id = R.id.tv_del_book;
      TextView tvDelBook = ViewBindings.findChildViewById(rootView, id);
      if (tvDelBook == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_operation;
      TextView tvTitleOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOperation == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as svlBookshelf, so getRoot() and
      // statusView return the same view.
      return new FragmentMyBookshelfBinding((StatusViewLayout) rootView, clContent, rbSjrcNormal,
          rbSjrcPlus, rgSjrc, rvBookshelf, svlBookshelf, swip, tvDelBook, tvSelectAll, tvTitle,
          tvTitleOperation);
    }
    // id still holds the last id assigned before the break, so the resource name and the message
    // name the missing view, for example one ending in id/tv_select_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
