/*
 * Binds the view_fb_footer_progress layout: a RelativeLayout root with two TextViews, tv_chapter
 * and tv_percent. Both inflate overloads lead to bind, which looks up each TextView by id under
 * the root and either builds the binding or throws naming the missing id. The fields are public
 * and final, so callers read the views straight from them.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

/**
 * 进度信息底部视图
 */
public final class ViewFbFooterProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvPercent;

  public ViewFbFooterProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChapter, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.tvChapter = tvChapter;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFbFooterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFbFooterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fb_footer_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFbFooterProgressBinding bind(@NonNull View rootView) {
    int id;
    // tv_chapter is checked before tv_percent, so if both are absent the message names tv_chapter.
    missingId: {
      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The root is cast without a type check; a root that is not a RelativeLayout throws
      // ClassCastException here, after both lookups succeed.
      return new ViewFbFooterProgressBinding((RelativeLayout) rootView, tvChapter, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
