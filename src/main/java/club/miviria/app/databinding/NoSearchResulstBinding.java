/*
 * Holds typed references to the root RelativeLayout of layout no_search_resulst and its
 * tv_back_home TextView. inflate builds the tree and passes the root to bind. bind returns a
 * binding once tv_back_home is found and otherwise throws a NullPointerException carrying that
 * view's resource name.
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
 * 无搜索结果
 */
public final class NoSearchResulstBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBackHome;

  public NoSearchResulstBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBackHome) {
    this.rootView = rootView;
    this.tvBackHome = tvBackHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSearchResulstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSearchResulstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the root passed to bind is this layout's own root; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.no_search_resulst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSearchResulstBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // With one lookup, a break here means tv_back_home is missing.
    missingId: {
      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new NoSearchResulstBinding((RelativeLayout) rootView, tvBackHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
