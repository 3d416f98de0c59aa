/*
 * Binds the activity_reflow_book_read layout: a RelativeLayout root holding a ReadView, two cursor
 * images, a bottom bar, a text menu anchor view and two included title layouts. bind resolves the
 * seven children by ID in a fixed order, wraps each include in its own binding, and stops at the
 * first one missing. inflate reuses bind after inflating, so both paths run the same checks.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

import com.zalratec.epic.epub.reflow.ui.ReadView;

public final class ActivityReflowBookReadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cursorLeft;

  @NonNull
  public final AppCompatImageView cursorRight;

  /**
   * Binding of the included read title, checked for its own children when bind runs.
   */
  @NonNull
  public final LayoutReadTitleBinding layoutReadTitle;

  /**
   * Binding of the included catalogue title, built right after the read title's binding.
   */
  @NonNull
  public final LayoutReadTitleCatalogueBinding layoutReadTitleCatalogue;

  @NonNull
  public final LinearLayout llBottomRead;

  @NonNull
  public final ReadView readView;

  /**
   * Held as a plain View, so any view type with the text_menu_position ID passes the lookup.
   */
  @NonNull
  public final View textMenuPosition;

  public ActivityReflowBookReadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cursorLeft, @NonNull AppCompatImageView cursorRight,
      @NonNull LayoutReadTitleBinding layoutReadTitle,
      @NonNull LayoutReadTitleCatalogueBinding layoutReadTitleCatalogue,
      @NonNull LinearLayout llBottomRead, @NonNull ReadView readView,
      @NonNull View textMenuPosition) {
    this.rootView = rootView;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.layoutReadTitle = layoutReadTitle;
    this.layoutReadTitleCatalogue = layoutReadTitleCatalogue;
    this.llBottomRead = llBottomRead;
    this.readView = readView;
    this.textMenuPosition = textMenuPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReflowBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReflowBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView attaches only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_reflow_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReflowBookReadBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A break leaves id at the first missing ID. For example, if read_view is absent, both
    // cursors, both includes and the bottom bar resolve first, and the message names read_view.
    // Typed results are cast on assignment, so a wrong view type throws ClassCastException.
    missingId: {
      id = R.id.cursor_left;
      AppCompatImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      AppCompatImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
      if (cursorRight == null) {
        break missingId;
      }

      id = R.id.layout_read_title;
      View layoutReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadTitle == null) {
        break missingId;
      }
      // The nested bind validates the include's children immediately and may throw before the
      // catalogue include is tried.
      LayoutReadTitleBinding binding_layoutReadTitle = LayoutReadTitleBinding.bind(layoutReadTitle);

      id = R.id.layout_read_title_catalogue;
      View layoutReadTitleCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadTitleCatalogue == null) {
        break missingId;
      }
      LayoutReadTitleCatalogueBinding binding_layoutReadTitleCatalogue = LayoutReadTitleCatalogueBinding.bind(layoutReadTitleCatalogue);

      id = R.id.ll_bottom_read;
      LinearLayout llBottomRead = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRead == null) {
        break missingId;
      }

      id = R.id.read_view;
      ReadView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.text_menu_position;
      // Untyped lookup, so only absence can fail here, not a type mismatch.
      View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
      if (textMenuPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityReflowBookReadBinding((RelativeLayout) rootView, cursorLeft, cursorRight,
          binding_layoutReadTitle, binding_layoutReadTitleCatalogue, llBottomRead, readView,
          textMenuPosition);
    }
    // getResourceName gives the full package, type and entry name, and throws
    // Resources.NotFoundException for an ID with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
