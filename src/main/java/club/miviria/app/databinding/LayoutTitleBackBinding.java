/*
 * Wraps the layout_title_back view tree in typed fields for an image view and a text view under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind resolves both children
 * by id, builds the binding, and throws with the resource name of the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

/**
 * 标题栏
 * 带一个关闭按钮和标题名称
 */
public final class LayoutTitleBackBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it receives to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgTitleClose;

  @NonNull
  public final TextView tvTitleName;

  public LayoutTitleBackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTitleClose, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.imgTitleClose = imgTitleClose;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so the view passed to bind is the layout's
    // own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_title_close then tv_title_name, and a null from either skips the
    // construction below.
    missingId: {
      id = R.id.img_title_close;
      ImageView imgTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleClose == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new LayoutTitleBackBinding((LinearLayout) rootView, imgTitleClose, tvTitleName);
    }
    // id still holds the last id looked up. For example, if img_title_close was found but
    // tv_title_name was not, it names tv_title_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
