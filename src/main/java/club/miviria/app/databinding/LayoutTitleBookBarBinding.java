/*
 * Holds typed references to the title bar layout's root ConstraintLayout, three ImageView buttons
 * and a title TextView. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id and either returns a binding whose final fields are all set or throws.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class LayoutTitleBookBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btAddLib;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final TextView title;

  public LayoutTitleBookBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btAddLib,
      @NonNull ImageView btBack, @NonNull ImageView btSearch, @NonNull TextView title) {
    this.rootView = rootView;
    this.btAddLib = btAddLib;
    this.btBack = btBack;
    this.btSearch = btSearch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBookBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBookBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind always gets
    // the inflated root itself. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_title_book_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBookBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view in
    // the order bt_add_lib, bt_back, bt_search, title.
    missingId: {
      id = R.id.bt_add_lib;
      ImageView btAddLib = ViewBindings.findChildViewById(rootView, id);
      if (btAddLib == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_search;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutTitleBookBarBinding((ConstraintLayout) rootView, btAddLib, btBack, btSearch,
          title);
    }
    // getResourceName gives the id's package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
