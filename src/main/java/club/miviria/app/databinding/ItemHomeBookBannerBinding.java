/*
 * Binds the item_home_book_banner layout, exposing its root and two children, a RoundImageView and
 * a TextView, as final fields. inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind looks up iv_book, then tv_staff_read_only, and builds the instance only
 * if both exist; otherwise it throws NullPointerException naming the first one absent.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.galranix.widget.RoundImageView;

public final class ItemHomeBookBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivBook;

  @NonNull
  public final TextView tvStaffReadOnly;

  public ItemHomeBookBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivBook, @NonNull TextView tvStaffReadOnly) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.tvStaffReadOnly = tvStaffReadOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBookBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached, with no container to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBookBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_book_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBookBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If both views are missing, the exception names iv_book, since that lookup runs first and
    // breaks before tv_staff_read_only is tried.
    missingId: {
      id = R.id.iv_book;
      RoundImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView tvStaffReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffReadOnly == null) {
        break missingId;
      }

      return new ItemHomeBookBannerBinding((ConstraintLayout) rootView, ivBook, tvStaffReadOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
