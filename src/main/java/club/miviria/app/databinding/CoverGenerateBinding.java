/*
 * Wraps the cover_generate layout, whose WallpaperLayout root holds two TextViews, author and
 * title; inflate builds the tree and bind resolves both children, throwing a NullPointerException
 * that names the first one missing.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.pdf.widgets.WallpaperLayout;

public final class CoverGenerateBinding implements ViewBinding {
  @NonNull
  public final WallpaperLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView title;

  public CoverGenerateBinding(@NonNull WallpaperLayout rootView, @NonNull TextView author,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.title = title;
  }

  @Override
  @NonNull
  public WallpaperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.cover_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverGenerateBinding bind(@NonNull View rootView) {
    int id;
    // author is checked before title, so if both are missing the message names author only.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a WallpaperLayout; any other root type
      // throws ClassCastException here.
      return new CoverGenerateBinding((WallpaperLayout) rootView, author, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
