/*
 * Wraps the layout_read_title_catalogue view tree in typed fields for one image view and one text
 * view. The tree comes either from inflate, which creates it and hands it to bind, or from a
 * caller passing an existing tree to bind. bind requires both children and throws, naming
 * whichever is missing first.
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
 * 阅读标题工具栏
 */
public final class LayoutReadTitleCatalogueBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, since bind casts to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgReadBookmark;

  @NonNull
  public final TextView tvCatalogueName;

  public LayoutReadTitleCatalogueBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgReadBookmark, @NonNull TextView tvCatalogueName) {
    this.rootView = rootView;
    this.imgReadBookmark = imgReadBookmark;
    this.tvCatalogueName = tvCatalogueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadTitleCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadTitleCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater, so bind always gets the layout root.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_read_title_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadTitleCatalogueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was
    // absent.
    missingId: {
      id = R.id.img_read_bookmark;
      AppCompatImageView imgReadBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgReadBookmark == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_name;
      TextView tvCatalogueName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogueName == null) {
        break missingId;
      }

      return new LayoutReadTitleCatalogueBinding((LinearLayout) rootView, imgReadBookmark,
          tvCatalogueName);
    }
    // For example, if img_read_bookmark is found and tv_catalogue_name is not, the message names
    // tv_catalogue_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
