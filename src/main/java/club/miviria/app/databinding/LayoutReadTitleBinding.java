/*
 * Wraps the layout_read_title view tree in typed fields for its two image views and one text view.
 * inflate creates the tree and delegates to bind, or a caller uses bind on an existing tree. bind
 * resolves the children in order and fails fast, naming the first id it cannot find.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

/**
 * 阅读顶部标题布局
 */
public final class LayoutReadTitleBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it receives to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBookShelf;

  @NonNull
  public final TextView tvTip;

  /**
   * Assigns the fields without checks. Instances built by bind always hold views that were found.
   */
  public LayoutReadTitleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBookShelf, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBookShelf = imgBookShelf;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_read_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_back, img_book_shelf, tv_tip, and the first null stops the
    // sequence.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_book_shelf;
      AppCompatImageView imgBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (imgBookShelf == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutReadTitleBinding((LinearLayout) rootView, imgBack, imgBookShelf, tvTip);
    }
    // Converts the id recorded at the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
