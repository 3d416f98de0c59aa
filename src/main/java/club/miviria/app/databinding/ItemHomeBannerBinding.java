/*
 * Wraps the item_home_banner layout so callers reach its root and nine child views through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind looks up each required child in a fixed order and
 * passes them all to the constructor. Code that already holds an inflated tree can call bind
 * directly. The fields are assigned once and never change, so one instance stays tied to one tree.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.ImageRadiuView;

import com.galranix.widget.RoundImageView;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btStartRead;

  @NonNull
  public final ImageView ivAddLib;

  @NonNull
  public final ImageRadiuView ivBanner;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDes;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvStaffReadOnly;

  public ItemHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btStartRead, @NonNull ImageView ivAddLib,
      @NonNull ImageRadiuView ivBanner, @NonNull RoundImageView ivBook,
      @NonNull RecyclerView rvLabel, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDes,
      @NonNull TextView tvBookName, @NonNull TextView tvStaffReadOnly) {
    this.rootView = rootView;
    this.btStartRead = btStartRead;
    this.ivAddLib = ivAddLib;
    this.ivBanner = ivBanner;
    this.ivBook = ivBook;
    this.rvLabel = rvLabel;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDes = tvBookDes;
    this.tvBookName = tvBookName;
    this.tvStaffReadOnly = tvStaffReadOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container. The
    // fixed false keeps the inflater from adding the root, so the returned view is the layout's
    // own root, and adding happens only in the branch below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the labelled block so that after any break it still holds the id
    // whose lookup returned null. For example, if the tree has bt_start_read and iv_add_lib but no
    // iv_banner, the third check breaks with id equal to R.id.iv_banner, and that name goes into
    // the message.
    missingId: {
      id = R.id.bt_start_read;
      LinearLayout btStartRead = ViewBindings.findChildViewById(rootView, id);
      if (btStartRead == null) {
        break missingId;
      }

      id = R.id.iv_add_lib;
      ImageView ivAddLib = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLib == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageRadiuView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_book;
      RoundImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_des;
      TextView tvBookDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDes == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffReadOnly == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException even when every child was found.
      return new ItemHomeBannerBinding((ConstraintLayout) rootView, btStartRead, ivAddLib, ivBanner,
          ivBook, rvLabel, tvBookAuthor, tvBookDes, tvBookName, tvStaffReadOnly);
    }
    // Reached only through a break, so the views found earlier in the block are dropped and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
