/*
 * Binds the reflow reading-page layout to typed fields: the content text view, title frame,
 * bookmark icon, footer, and the two progress labels. inflate produces the root and hands it to
 * bind. bind resolves each child before construction and throws, naming the first one it could not
 * find. Once built, an instance only exposes its final references.
 */
package com.zalratec.epic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalratec.epic.R;
import com.zalratec.epic.epub.reflow.page.ContentTextView;

public final class ViewReadBookPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContentTextView contentTextView;

  @NonNull
  public final FrameLayout flPageTitle;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final LinearLayout llPageFoot;

  /**
   * Holds the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout llPageRoot;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressIndex;

  /**
   * Does no checks of its own; callers that bypass bind must supply the eight views themselves.
   */
  public ViewReadBookPageBinding(@NonNull LinearLayout rootView,
      @NonNull ContentTextView contentTextView, @NonNull FrameLayout flPageTitle,
      @NonNull ImageView imgBookmark, @NonNull LinearLayout llPageFoot,
      @NonNull LinearLayout llPageRoot, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressIndex) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.flPageTitle = flPageTitle;
    this.imgBookmark = imgBookmark;
    this.llPageFoot = llPageFoot;
    this.llPageRoot = llPageRoot;
    this.tvProgress = tvProgress;
    this.tvProgressIndex = tvProgressIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached page with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the page itself; it is attached afterward
    // only on request. A null parent with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_read_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadBookPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The IDs here use the layout's underscore names, while the fields use camel case, for
      // example content_text_view for contentTextView.
      id = R.id.content_text_view;
      ContentTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.fl_page_title;
      FrameLayout flPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (flPageTitle == null) {
        break missingId;
      }

      id = R.id.img_bookmark;
      ImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.ll_page_foot;
      LinearLayout llPageFoot = ViewBindings.findChildViewById(rootView, id);
      if (llPageFoot == null) {
        break missingId;
      }

      // The root is cast after four lookups have passed. A root that is not a LinearLayout throws
      // ClassCastException only if content_text_view, fl_page_title, img_bookmark and ll_page_foot
      // all exist.
      LinearLayout llPageRoot = (LinearLayout) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_index;
      TextView tvProgressIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressIndex == null) {
        break missingId;
      }

      return new ViewReadBookPageBinding((LinearLayout) rootView, contentTextView, flPageTitle,
          imgBookmark, llPageFoot, llPageRoot, tvProgress, tvProgressIndex);
    }
    // id names the failing lookup. For example, if tv_progress exists but tv_progress_index does
    // not, the message ends in id/tv_progress_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
