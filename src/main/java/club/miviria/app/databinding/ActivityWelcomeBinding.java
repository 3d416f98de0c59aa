/*
 * Binds the welcome screen layout to typed fields. inflate turns the layout resource into a view
 * tree and hands it to bind. bind looks up four required children by id beneath the root and
 * stores them, with the root cast to ConstraintLayout, in final fields. Callers can inflate a
 * fresh tree or call bind on one that already exists, and in both cases bind throws before any
 * field could hold null.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoginEmail;

  @NonNull
  public final FrameLayout flLoginGoogle;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final LinearLayout llBottom;

  public ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLoginEmail, @NonNull FrameLayout flLoginGoogle,
      @NonNull AppCompatImageView imgBg, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.flLoginEmail = flLoginEmail;
    this.flLoginGoogle = flLoginGoogle;
    this.imgBg = imgBg;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout params
    // against parent without adding it, and the addView below does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first missing view; for example, a
    // missing fl_login_google after fl_login_email was found yields that id's name.
    missingId: {
      id = R.id.fl_login_email;
      FrameLayout flLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (flLoginEmail == null) {
        break missingId;
      }

      id = R.id.fl_login_google;
      FrameLayout flLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (flLoginGoogle == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, flLoginEmail, flLoginGoogle,
          imgBg, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
