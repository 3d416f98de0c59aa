/*
 * Holds typed references to the dialog_layout_book_font_set layout: a LinearLayout root, a
 * FontRecyclerView and a TabLayout. inflate builds the tree and defers to bind, which looks up
 * recycler_font and then tab_layout and builds the binding only when both are found.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.book.widget.FontRecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class DialogLayoutBookFontSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as the app's FontRecyclerView, so if the layout puts another view type under
   * recycler_font, the generic lookup's assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FontRecyclerView recyclerFont;

  @NonNull
  public final TabLayout tabLayout;

  public DialogLayoutBookFontSetBinding(@NonNull LinearLayout rootView,
      @NonNull FontRecyclerView recyclerFont, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.recyclerFont = recyclerFont;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBookFontSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBookFontSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so attaching stays with the addView step, which requires
    // parent to be non-null when requested.
    View root = inflater.inflate(R.layout.dialog_layout_book_font_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBookFontSetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Assigning id first means a break here leaves id as R.id.recycler_font, which the throw
      // then reports.
      id = R.id.recycler_font;
      FontRecyclerView recyclerFont = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFont == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new DialogLayoutBookFontSetBinding((LinearLayout) rootView, recyclerFont, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
