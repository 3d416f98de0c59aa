/*
 * Binds the layout_custom_refresh_footer layout, a FrameLayout root with one TextView found under
 * tv_footer_tip and stored as footerTip. Both inflate overloads end in bind, which throws a
 * NullPointerException naming that id when the TextView is absent, so a returned binding always
 * has it.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class LayoutCustomRefreshFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView footerTip;

  public LayoutCustomRefreshFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFooterTip) {
    this.rootView = rootView;
    this.footerTip = tvFooterTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call yields the footer's root; attachToParent true then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRefreshFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_footer_tip;
      TextView footerTip = ViewBindings.findChildViewById(rootView, id);
      if (footerTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new LayoutCustomRefreshFooterBinding((FrameLayout) rootView, footerTip);
    }
    // getResourceName converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
