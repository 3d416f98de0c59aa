/*
 * Wraps the item_search_book layout, a ConstraintLayout root, and exposes only two of its
 * children: a RoundImageView under iv_book and a TextView under tv_staff_read_only. inflate
 * creates the tree and passes it to bind, which looks up these two IDs in turn. If either is
 * missing, bind throws a NullPointerException naming the first missing ID; otherwise the
 * constructor stores both views with the root.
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

public final class ItemSearchBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView bookImage;

  @NonNull
  public final TextView staffReadOnly;

  public ItemSearchBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bookImage, @NonNull TextView staffReadOnly) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.staffReadOnly = staffReadOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if it is missing.
    int id;
    // Lookups stop at the first failure, so a layout missing both iv_book and tv_staff_read_only
    // reports iv_book.
    missingId: {
      id = R.id.iv_book;
      // Because findChildViewById is generic, a view under iv_book that is not a RoundImageView
      // throws ClassCastException at this assignment.
      RoundImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView staffReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (staffReadOnly == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ItemSearchBookBinding((ConstraintLayout) rootView, bookImage, staffReadOnly);
    }
    // The numeric ID is turned into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
