/*
 * Holds typed references to the dialog_layout_book_catalogue layout: a RelativeLayout root, a
 * title FrameLayout, a bottom LinearLayout, a TabLayout, a ViewPager and three plain Views.
 * inflate creates the tree and hands it to bind. bind checks seven IDs in a fixed order and either
 * returns a complete binding or throws, naming the first absent ID. The TabLayout and ViewPager
 * are only exposed here, and nothing in this class links them to each other.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import club.miviria.app.R;

import com.google.android.material.tabs.TabLayout;

public final class DialogLayoutBookCatalogueBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Bound from R.id.ll_bottom; the field name differs from the ID, so the layout entry to edit is
   * ll_bottom.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast; the same holds
   * for viewBottom2 and viewBottom3.
   */
  @NonNull
  public final View viewBottom1;

  @NonNull
  public final View viewBottom2;

  @NonNull
  public final View viewBottom3;

  @NonNull
  public final ViewPager viewpager;

  public DialogLayoutBookCatalogueBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitle,
      @NonNull LinearLayout bottomLayout, @NonNull TabLayout tabLayout, @NonNull View viewBottom1,
      @NonNull View viewBottom2, @NonNull View viewBottom3, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
    this.viewBottom1 = viewBottom1;
    this.viewBottom2 = viewBottom2;
    this.viewBottom3 = viewBottom3;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBookCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBookCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attachToParent false; the addView below
    // attaches only on request, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_book_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBookCatalogueBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order of checks decides which ID is reported: with both fl_title and viewpager
      // missing, the message names fl_title.
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom1;
      View viewBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom1 == null) {
        break missingId;
      }

      id = R.id.view_bottom2;
      View viewBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom2 == null) {
        break missingId;
      }

      id = R.id.view_bottom3;
      View viewBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new DialogLayoutBookCatalogueBinding((RelativeLayout) rootView, flTitle, bottomLayout,
          tabLayout, viewBottom1, viewBottom2, viewBottom3, viewpager);
    }
    // Reached only by a break, with id holding the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
