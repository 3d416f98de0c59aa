/*
 * Binds the activity_pdf_read_book_centro layout: a RelativeLayout root holding an FBReaderView,
 * two included title layouts and a bottom LinearLayout. inflate builds the view tree and passes
 * its root to bind. bind resolves the four children by ID, wraps both includes in their own
 * bindings, and returns an instance only if every lookup succeeds.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.pdf.widgets.FBReaderView;

public final class ActivityPdfReadBookCentroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FBReaderView fbReader;

  /**
   * Binding for the included read title; its inner views are reached through it.
   */
  @NonNull
  public final LayoutReadTitleBinding layoutReadTitle;

  @NonNull
  public final LayoutReadTitleCatalogueBinding layoutReadTitleCatalogue;

  @NonNull
  public final LinearLayout llBottomRead;

  public ActivityPdfReadBookCentroBinding(@NonNull RelativeLayout rootView,
      @NonNull FBReaderView fbReader, @NonNull LayoutReadTitleBinding layoutReadTitle,
      @NonNull LayoutReadTitleCatalogueBinding layoutReadTitleCatalogue,
      @NonNull LinearLayout llBottomRead) {
    this.rootView = rootView;
    this.fbReader = fbReader;
    this.layoutReadTitle = layoutReadTitle;
    this.layoutReadTitleCatalogue = layoutReadTitleCatalogue;
    this.llBottomRead = llBottomRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfReadBookCentroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfReadBookCentroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflation itself never attaches; addView below does it on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_read_book_centro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfReadBookCentroBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A break leaves id at the ID that failed. For example, a missing ll_bottom_read leaves id at
    // R.id.ll_bottom_read after fb and both nested binds succeed.
    missingId: {
      // The field is fbReader but the layout ID is fb, so the field name does not follow the ID
      // here.
      id = R.id.fb;
      FBReaderView fbReader = ViewBindings.findChildViewById(rootView, id);
      if (fbReader == null) {
        break missingId;
      }

      id = R.id.layout_read_title;
      View layoutReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadTitle == null) {
        break missingId;
      }
      // The nested bind runs at once and can throw for a child missing inside the include, before
      // any later ID here is tried.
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

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivityPdfReadBookCentroBinding((RelativeLayout) rootView, fbReader,
          binding_layoutReadTitle, binding_layoutReadTitleCatalogue, llBottomRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
