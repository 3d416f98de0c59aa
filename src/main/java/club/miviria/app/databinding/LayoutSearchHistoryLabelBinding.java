/*
 * Wraps the layout_search_history_label view tree, an image view and a text view under a
 * LinearLayout root, in typed fields. inflate builds the tree from that resource and hands it to
 * bind. bind looks up both children by id and either returns a complete binding or throws, naming
 * the missing id.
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
 * 搜索历史布局
 */
public final class LayoutSearchHistoryLabelBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the root of the layout must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final TextView tvKeyword;

  public LayoutSearchHistoryLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgDelete, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHistoryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHistoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and addView attaches it when asked. That
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_history_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHistoryLabelBinding bind(@NonNull View rootView) {
    int id;
    // img_delete is checked before tv_keyword. If both are absent, the exception names img_delete.
    missingId: {
      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new LayoutSearchHistoryLabelBinding((LinearLayout) rootView, imgDelete, tvKeyword);
    }
    // Turns the id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
