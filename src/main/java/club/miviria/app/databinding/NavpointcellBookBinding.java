/*
 * Holds typed references to the navpointcell_book layout's ConstraintLayout root, the TextView
 * navPointTextView_contentsCell and a plain View view_points. inflate builds the tree and hands
 * the root to bind. bind finds both children by id and returns a binding only when both exist;
 * otherwise it throws with the first missing id.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class NavpointcellBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView navPointTextViewContentsCell;

  /**
   * Typed as View, so bind accepts any view type carrying id view_points.
   */
  @NonNull
  public final View viewPoints;

  public NavpointcellBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView navPointTextViewContentsCell, @NonNull View viewPoints) {
    this.rootView = rootView;
    this.navPointTextViewContentsCell = navPointTextViewContentsCell;
    this.viewPoints = viewPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavpointcellBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavpointcellBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that bind always receives the layout's own root;
    // a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.navpointcell_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavpointcellBookBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // navPointTextView_contentsCell is checked first, so when both children are missing that is
    // the id reported.
    missingId: {
      id = R.id.navPointTextView_contentsCell;
      TextView navPointTextViewContentsCell = ViewBindings.findChildViewById(rootView, id);
      if (navPointTextViewContentsCell == null) {
        break missingId;
      }

      id = R.id.view_points;
      View viewPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewPoints == null) {
        break missingId;
      }

      return new NavpointcellBookBinding((ConstraintLayout) rootView, navPointTextViewContentsCell,
          viewPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
