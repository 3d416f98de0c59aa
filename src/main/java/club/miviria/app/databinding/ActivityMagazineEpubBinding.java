/*
 * Binds the activity_magazine_epub layout: a RelativeLayout root holding two included sub-layouts,
 * a bottom LinearLayout and a FrameLayout. inflate creates the layout and passes its root to bind.
 * bind finds each child by id, wraps the two included roots in their own binding classes, and
 * builds the holder. A missing id ends the search with a NullPointerException naming that id.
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

import club.miviria.app.R;

public final class ActivityMagazineEpubBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound by LayoutReadTitleBinding.bind from the child view found under layout_read_title, not
   * the raw view.
   */
  @NonNull
  public final LayoutReadTitleBinding layoutReadTitle;

  @NonNull
  public final LayoutReadTitleCatalogueBinding layoutReadTitleCatalogue;

  @NonNull
  public final LinearLayout llBottomRead;

  /**
   * The same object as rootView, because bind casts the root once for this field and again for
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootView1;

  @NonNull
  public final FrameLayout seltevoViewMagazine;

  public ActivityMagazineEpubBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutReadTitleBinding layoutReadTitle,
      @NonNull LayoutReadTitleCatalogueBinding layoutReadTitleCatalogue,
      @NonNull LinearLayout llBottomRead, @NonNull RelativeLayout rootView1,
      @NonNull FrameLayout seltevoViewMagazine) {
    this.rootView = rootView;
    this.layoutReadTitle = layoutReadTitle;
    this.layoutReadTitleCatalogue = layoutReadTitleCatalogue;
    this.llBottomRead = llBottomRead;
    this.rootView1 = rootView1;
    this.seltevoViewMagazine = seltevoViewMagazine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineEpubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineEpubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below and only when
    // asked, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_magazine_epub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagazineEpubBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Lookups run in this order. The first missing id breaks out and is the only one reported.
    missingId: {
      id = R.id.layout_read_title;
      View layoutReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadTitle == null) {
        break missingId;
      }
      // The nested bind runs before later ids are checked, and any exception it throws propagates
      // out of this method uncaught.
      LayoutReadTitleBinding binding_layoutReadTitle = LayoutReadTitleBinding.bind(layoutReadTitle);

      id = R.id.layout_read_title_catalogue;
      View layoutReadTitleCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadTitleCatalogue == null) {
        break missingId;
      }
      // This runs only after layout_read_title was found and bound. A failure in both included
      // layouts therefore surfaces from the first one.
      LayoutReadTitleCatalogueBinding binding_layoutReadTitleCatalogue = LayoutReadTitleCatalogueBinding.bind(layoutReadTitleCatalogue);

      id = R.id.ll_bottom_read;
      LinearLayout llBottomRead = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRead == null) {
        break missingId;
      }

      // rootView1 is the root itself. This cast runs before the seltevoView_Magazine lookup, so a
      // root that is not a RelativeLayout fails with ClassCastException even if that view is also
      // missing.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.seltevoView_Magazine;
      FrameLayout seltevoViewMagazine = ViewBindings.findChildViewById(rootView, id);
      if (seltevoViewMagazine == null) {
        break missingId;
      }

      return new ActivityMagazineEpubBinding((RelativeLayout) rootView, binding_layoutReadTitle,
          binding_layoutReadTitleCatalogue, llBottomRead, rootView1, seltevoViewMagazine);
    }
    // id holds the last id assigned before the break, which is the missing one. Its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
