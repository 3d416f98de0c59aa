/*
 * Binds the activity_read layout: a RelativeLayout root holding a download progress view, a book
 * cover and name, download and failure panels, a guide overlay, an included title bar and a
 * SwipeLeftView. bind looks up eleven children by ID, wraps the included title bar in its own
 * binding, and reuses the root itself as clParent. inflate feeds a freshly inflated root into
 * bind, while bind alone serves a root that already exists.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.SwipeLeftView;
import club.miviria.app.view.widget.DownloadProgressView;

import com.galranix.widget.RoundImageView;

public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btRedownload;

  /**
   * Same object as rootView; bind assigns the root to both instead of looking this one up.
   */
  @NonNull
  public final RelativeLayout clParent;

  @NonNull
  public final DownloadProgressView downloadProcess;

  @NonNull
  public final RoundImageView ivBook;

  /**
   * Binding for the included title bar; its inner views are reached through it.
   */
  @NonNull
  public final LayoutTitleReadBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llDownloadBook;

  @NonNull
  public final LinearLayout llDownloadFail;

  /**
   * Typed FrameLayout despite the ll prefix; the lookup result is cast on assignment, so the
   * layout must declare that type here.
   */
  @NonNull
  public final FrameLayout llGuide;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvGuideCenterClose;

  @NonNull
  public final SwipeLeftView viewSwipeLeft;

  public ActivityReadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btRedownload,
      @NonNull RelativeLayout clParent, @NonNull DownloadProgressView downloadProcess,
      @NonNull RoundImageView ivBook, @NonNull LayoutTitleReadBarBinding layoutTitle,
      @NonNull LinearLayout llDownloadBook, @NonNull LinearLayout llDownloadFail,
      @NonNull FrameLayout llGuide, @NonNull TextView tvBookName, @NonNull TextView tvBottomTip,
      @NonNull TextView tvGuideCenterClose, @NonNull SwipeLeftView viewSwipeLeft) {
    this.rootView = rootView;
    this.btRedownload = btRedownload;
    this.clParent = clParent;
    this.downloadProcess = downloadProcess;
    this.ivBook = ivBook;
    this.layoutTitle = layoutTitle;
    this.llDownloadBook = llDownloadBook;
    this.llDownloadFail = llDownloadFail;
    this.llGuide = llGuide;
    this.tvBookName = tvBookName;
    this.tvBottomTip = tvBottomTip;
    this.tvGuideCenterClose = tvGuideCenterClose;
    this.viewSwipeLeft = viewSwipeLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView attaches on request; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A missing ID breaks here with id holding it. For example, without tv_bottom_tip the lookups
    // through tv_book_name succeed and the message names tv_bottom_tip. Each result is also cast
    // to its declared type on assignment, so a view of another type fails with ClassCastException
    // instead.
    missingId: {
      id = R.id.bt_redownload;
      TextView btRedownload = ViewBindings.findChildViewById(rootView, id);
      if (btRedownload == null) {
        break missingId;
      }

      // The root itself serves as clParent, so no lookup is made and no missing-ID break can
      // happen here. The cast throws ClassCastException if the root is not a RelativeLayout,
      // before any later lookup.
      RelativeLayout clParent = (RelativeLayout) rootView;

      id = R.id.download_process;
      DownloadProgressView downloadProcess = ViewBindings.findChildViewById(rootView, id);
      if (downloadProcess == null) {
        break missingId;
      }

      id = R.id.iv_book;
      RoundImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind checks the title bar's children at once and may throw before the download
      // panels are looked up.
      LayoutTitleReadBarBinding binding_layoutTitle = LayoutTitleReadBarBinding.bind(layoutTitle);

      id = R.id.ll_download_book;
      LinearLayout llDownloadBook = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadBook == null) {
        break missingId;
      }

      id = R.id.ll_download_fail;
      LinearLayout llDownloadFail = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadFail == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      FrameLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_guide_center_close;
      TextView tvGuideCenterClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideCenterClose == null) {
        break missingId;
      }

      id = R.id.view_swipe_left;
      SwipeLeftView viewSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeLeft == null) {
        break missingId;
      }

      // rootView and clParent are passed as the same object.
      return new ActivityReadBinding((RelativeLayout) rootView, btRedownload, clParent,
          downloadProcess, ivBook, binding_layoutTitle, llDownloadBook, llDownloadFail, llGuide,
          tvBookName, tvBottomTip, tvGuideCenterClose, viewSwipeLeft);
    }
    // getResourceName yields the full package, type and entry name, and throws
    // Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
