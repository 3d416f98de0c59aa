/*
 * Holds typed references to the no_search_result layout's RelativeLayout root and its
 * tv_reset_search TextView. bind finds tv_reset_search by id and returns a binding, throwing when
 * it is absent. emptyRootLayout is not looked up but is the root itself, so it and rootView are
 * the same object.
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

public final class NoSearchResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyRootLayout;

  @NonNull
  public final TextView tvResetSearch;

  /**
   * The parameter order differs from the field order: the TextView comes second, and the
   * RelativeLayout stored in emptyRootLayout comes last.
   */
  public NoSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvResetSearch, @NonNull RelativeLayout viewEmptyRoot) {
    this.rootView = rootView;
    this.emptyRootLayout = viewEmptyRoot;
    this.tvResetSearch = tvResetSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.no_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSearchResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.tv_reset_search;
      TextView tvResetSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSearch == null) {
        break missingId;
      }

      // Reuses the root as emptyRootLayout; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout emptyRootLayout = (RelativeLayout) rootView;

      return new NoSearchResultBinding((RelativeLayout) rootView, tvResetSearch, emptyRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
