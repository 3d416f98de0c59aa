/*
 * Holds typed references to the reading title bar's root FrameLayout and its two
 * AppCompatImageView children, img_bookmark and img_title_close. The inflate overloads build the
 * tree from layout_title_read_bar and hand the root to bind. bind either returns a binding with
 * both fields set or throws, naming the missing view.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class LayoutTitleReadBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgBookmark;

  @NonNull
  public final AppCompatImageView imgTitleClose;

  public LayoutTitleReadBarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgBookmark, @NonNull AppCompatImageView imgTitleClose) {
    this.rootView = rootView;
    this.imgBookmark = imgBookmark;
    this.imgTitleClose = imgTitleClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleReadBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleReadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the returned root is the layout's own root and not parent;
    // parent only supplies layout params. A true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.layout_title_read_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleReadBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // id is updated before each lookup, so if img_bookmark is absent that is the view reported,
    // even when img_title_close is also absent.
    missingId: {
      id = R.id.img_bookmark;
      AppCompatImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.img_title_close;
      AppCompatImageView imgTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new LayoutTitleReadBarBinding((FrameLayout) rootView, imgBookmark, imgTitleClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
