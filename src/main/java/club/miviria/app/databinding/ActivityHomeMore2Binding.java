/*
 * Binds the more-books screen: a top image, a LatestBookRecyclerView and two labels for a title
 * and a description. The inflate overloads load R.layout.activity_home_more2 and defer to bind.
 * bind finds the four children by id, in order, and builds the instance. A missing child ends bind
 * with a NullPointerException naming its resource.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.home2.widget.LatestBookRecyclerView;

public final class ActivityHomeMore2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the tv_book_title view; the field name drops that prefix, as description does for
   * tv_description.
   */
  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LatestBookRecyclerView recyclerView;

  /**
   * Argument order is imgTop, recyclerView, then the two labels, unlike the field order, so
   * positional calls must follow this list.
   */
  public ActivityHomeMore2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgTop,
      @NonNull LatestBookRecyclerView recyclerView, @NonNull TextView tvBookTitle,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.bookTitle = tvBookTitle;
    this.description = tvDescription;
    this.imgTop = imgTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root isn't attached by inflation; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_home_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMore2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The first id missing in this order is the one named in the error.
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LatestBookRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the root is a LinearLayout.
      return new ActivityHomeMore2Binding((LinearLayout) rootView, imgTop, recyclerView,
          tvBookTitle, tvDescription);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
