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

import com.galranix.widget.RoundImageView;
import com.galranix.widget.round_circle_layout.RoundCircleConstraintLayout;

/**
 * Wraps the item_remcomend layout, a ConstraintLayout root with ten required children: an image
 * container, two image views, a title row, a RecyclerView, four TextViews and a background View.
 * inflate creates the tree and calls bind, which resolves every child by ID in a fixed order and
 * stops at the first one missing, naming it in a NullPointerException. Only after all ten are
 * found does it call the constructor, so a bound instance has every field set. Callers then fill
 * the row through the fields, and the RecyclerView still needs its own setup from them.
 */
public final class ItemRemcomendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleConstraintLayout bookImageLayout;

  @NonNull
  public final ImageView addLibIcon;

  @NonNull
  public final RoundImageView bookImage;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The binding only exposes this RecyclerView; it shows nothing until the caller gives it a
   * layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView tips;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView staffReadOnly;

  @NonNull
  public final View background;

  /**
   * The parameters follow the field order, and bind passes them positionally, so reordering them
   * means changing the constructor call in bind to match.
   */
  public ItemRemcomendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleConstraintLayout bookImageLayout, @NonNull ImageView addLibIcon,
      @NonNull RoundImageView bookImage, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView tips, @NonNull TextView author, @NonNull TextView description,
      @NonNull TextView bookName, @NonNull TextView staffReadOnly, @NonNull View background) {
    this.rootView = rootView;
    this.bookImageLayout = bookImageLayout;
    this.addLibIcon = addLibIcon;
    this.bookImage = bookImage;
    this.titleLayout = titleLayout;
    this.tips = tips;
    this.author = author;
    this.description = description;
    this.bookName = bookName;
    this.staffReadOnly = staffReadOnly;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemcomendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemcomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_remcomend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemcomendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if it is missing.
    int id;
    // The ten lookups run from cl_book_img to view_bg; if rv_tips and view_bg were both missing,
    // the message would name rv_tips, the earlier one.
    missingId: {
      id = R.id.cl_book_img;
      RoundCircleConstraintLayout bookImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookImageLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_lib;
      ImageView addLibIcon = ViewBindings.findChildViewById(rootView, id);
      if (addLibIcon == null) {
        break missingId;
      }

      id = R.id.iv_book;
      // findChildViewById is generic, so if the view under iv_book is not a RoundImageView the
      // assignment throws ClassCastException instead of the missing-view error.
      RoundImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_book_des;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.tv_staff_read_only;
      TextView staffReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (staffReadOnly == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ItemRemcomendBinding((ConstraintLayout) rootView, bookImageLayout, addLibIcon,
          bookImage, titleLayout, tips, author, description, bookName, staffReadOnly, background);
    }
    // getResourceName turns the numeric ID into its resource name so the message shows which child
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
