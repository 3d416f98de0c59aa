/*
 * Gives typed access to the fixed-layout reading screen: a title bar and a catalogue bar, each
 * wrapped in its own nested binding, a bottom bar and a ViewPager2. The inflate overloads read
 * R.layout.activity_fixed_epub and pass its root to bind. bind finds the children by id in order
 * and builds the instance. A missing child ends bind with a NullPointerException naming its
 * resource, so no partly filled instance is returned.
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
import androidx.viewpager2.widget.ViewPager2;

import club.miviria.app.R;

public final class ActivityFixedEpubBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LayoutReadTitleCatalogueBinding catalogueBinding;

  /**
   * Same object as rootView; bind casts the one root view for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LayoutReadTitleBinding titleBinding;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order differs from field order: the title binding comes before the catalogue binding,
   * and llBottomRead and rootView_ fill bottomBar and rootLayout.
   */
  public ActivityFixedEpubBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutReadTitleBinding layoutReadTitle,
      @NonNull LayoutReadTitleCatalogueBinding layoutReadTitleCatalogue,
      @NonNull LinearLayout llBottomRead, @NonNull RelativeLayout rootView_,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.bottomBar = llBottomRead;
    this.catalogueBinding = layoutReadTitleCatalogue;
    this.rootLayout = rootView_;
    this.titleBinding = layoutReadTitle;
    this.viewPager = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedEpubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedEpubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only lends layout params, and addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fixed_epub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedEpubBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The ids are checked in this order, and the first one missing is the one reported.
      id = R.id.layout_read_title;
      View layoutReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadTitle == null) {
        break missingId;
      }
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

      // This cast runs before the viewpager2 lookup, so a root that isn't a RelativeLayout throws
      // a ClassCastException even when viewpager2 is also missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new ActivityFixedEpubBinding((RelativeLayout) rootView, binding_layoutReadTitle,
          binding_layoutReadTitleCatalogue, llBottomRead, rootView_, viewpager2);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
