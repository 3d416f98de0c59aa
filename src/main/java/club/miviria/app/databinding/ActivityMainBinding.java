/*
 * Binds the activity_main layout, whose LinearLayout root holds a FrameLayout container, a top
 * ConstraintLayout with three image views and three text views, and a bottom navigation view.
 * inflate builds the view tree and passes its root to bind. bind resolves the nine children by id,
 * one after another, and constructs the holder from them. A child that cannot be found stops the
 * sequence, and its resource name is reported in a NullPointerException. The root must be a
 * LinearLayout, or the final cast throws ClassCastException.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the view a caller installs as its content after inflating.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * FrameLayout found under the id container. It is the view a caller would fill with other
   * content.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivHomeMsg;

  @NonNull
  public final AppCompatImageView ivHomeSearch;

  @NonNull
  public final AppCompatImageView ivSchoolLogo;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvNamEn;

  @NonNull
  public final TextView tvNamZh;

  @NonNull
  public final BottomNavigationView viewBottomTab;

  /**
   * Assigns fields only. Argument order must match the call in bind, because several parameters
   * share a type and a swap would not be caught at compile time.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivHomeMsg, @NonNull AppCompatImageView ivHomeSearch,
      @NonNull AppCompatImageView ivSchoolLogo, @NonNull ConstraintLayout rlTop,
      @NonNull TextView tvMsgCount, @NonNull TextView tvNamEn, @NonNull TextView tvNamZh,
      @NonNull BottomNavigationView viewBottomTab) {
    this.rootView = rootView;
    this.container = container;
    this.ivHomeMsg = ivHomeMsg;
    this.ivHomeSearch = ivHomeSearch;
    this.ivSchoolLogo = ivSchoolLogo;
    this.rlTop = rlTop;
    this.tvMsgCount = tvMsgCount;
    this.tvNamEn = tvNamEn;
    this.tvNamZh = tvNamZh;
    this.viewBottomTab = viewBottomTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the inflated layout itself. addView below
    // attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // The order here decides which id is named when several are missing; container is checked
    // first and view_bottom_tab last.
    missingId: {
      id = R.id.container;
      // findChildViewById returns the requested type by cast. A view of another type under this id
      // throws ClassCastException rather than being reported as missing.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_home_msg;
      AppCompatImageView ivHomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMsg == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      AppCompatImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.iv_school_logo;
      AppCompatImageView ivSchoolLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolLogo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_nam_en;
      TextView tvNamEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNamEn == null) {
        break missingId;
      }

      id = R.id.tv_nam_zh;
      TextView tvNamZh = ViewBindings.findChildViewById(rootView, id);
      if (tvNamZh == null) {
        break missingId;
      }

      id = R.id.view_bottom_tab;
      BottomNavigationView viewBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTab == null) {
        break missingId;
      }

      // Casting the root happens last, after all nine lookups succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, container, ivHomeMsg, ivHomeSearch,
          ivSchoolLogo, rlTop, tvMsgCount, tvNamEn, tvNamZh, viewBottomTab);
    }
    // Only a break reaches this point. id then holds the id whose lookup returned null, and its
    // resource name is reported in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
