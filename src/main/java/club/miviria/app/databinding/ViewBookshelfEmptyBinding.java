/*
 * Binds the view_bookshelf_empty layout, holding its LinearLayout root and the TextView with id
 * bt_go_home. inflate creates the tree and calls bind, which finds that one child and builds the
 * binding or throws when it is missing.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

/**
 * 书架空视图
 */
public final class ViewBookshelfEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btGoHome;

  public ViewBookshelfEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btGoHome) {
    this.rootView = rootView;
    this.btGoHome = btGoHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookshelfEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookshelfEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the view is added at most once, by the addView below, and only when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bookshelf_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookshelfEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_go_home;
      TextView btGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btGoHome == null) {
        break missingId;
      }

      return new ViewBookshelfEmptyBinding((LinearLayout) rootView, btGoHome);
    }
    // Reached only when bt_go_home is absent; the thrown NullPointerException carries the full
    // resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
