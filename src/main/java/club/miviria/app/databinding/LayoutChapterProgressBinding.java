/*
 * Binds the layout_chapter_progress layout: a LinearLayout root that is also exposed as llProcess,
 * a CustomProgressView and two TextViews. inflate creates the view and calls bind, which finds
 * process_read, tv_next and tv_previous in that order and throws a NullPointerException naming the
 * first id not found.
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
import club.miviria.app.view.widget.CustomProgressView;

public final class LayoutChapterProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final CustomProgressView processRead;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  public LayoutChapterProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProcess, @NonNull CustomProgressView processRead,
      @NonNull TextView tvNext, @NonNull TextView tvPrevious) {
    this.rootView = rootView;
    this.llProcess = llProcess;
    this.processRead = processRead;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false inflate returns the inflated root rather than parent, the view bind needs;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_chapter_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // llProcess is the root cast to LinearLayout, taken before any lookup; a root of another
      // type fails here with ClassCastException before any id is checked.
      LinearLayout llProcess = (LinearLayout) rootView;

      id = R.id.process_read;
      CustomProgressView processRead = ViewBindings.findChildViewById(rootView, id);
      if (processRead == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      // rootView and llProcess are passed as the same object, so both fields refer to one view.
      return new LayoutChapterProgressBinding((LinearLayout) rootView, llProcess, processRead,
          tvNext, tvPrevious);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
