/*
 * Binds the activity_message_center layout: a LinearLayout root with an included title bar, a
 * RecyclerView, a SmartRefreshLayout and a StatusViewLayout. inflate creates the layout and passes
 * its root to bind. bind looks up each child, wraps the title bar's root with
 * LayoutTitleBarBinding.bind, and constructs the holder. The first missing id is reported through
 * NullPointerException.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.StatusViewLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included title bar, built from the view under ll_title, not the view
   * itself.
   */
  @NonNull
  public final LayoutTitleBarBinding llTitle;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusViewLayout svlMsg;

  public ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding llTitle, @NonNull RecyclerView rvMsg,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusViewLayout svlMsg) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvMsg = rvMsg;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svlMsg = svlMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root only when
    // attachToParent is true, and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // The order matters for reporting: ll_title is checked first, so its absence is named even if
    // later ids are also missing.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs before rv_msg is looked up. Anything this nested bind throws propagates uncaught and
      // ends this method.
      LayoutTitleBarBinding binding_llTitle = LayoutTitleBarBinding.bind(llTitle);

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svl_msg;
      StatusViewLayout svlMsg = ViewBindings.findChildViewById(rootView, id);
      if (svlMsg == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all four lookups succeeded.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, binding_llTitle, rvMsg,
          smartRefreshLayout, svlMsg);
    }
    // id still holds the id whose lookup returned null, and the exception names it by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
