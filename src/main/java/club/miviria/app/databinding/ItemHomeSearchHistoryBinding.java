/*
 * Gives typed access to the item_home_search_history layout, a FrameLayout root with a TextView
 * and an AppCompatImageView. The inflate overloads load the layout and pass its root to bind. bind
 * looks up tv_history_keywords and then tv_search_delete and builds the binding only if both are
 * found; otherwise it throws NullPointerException naming the first missing id.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ItemHomeSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvHistoryKeywords;

  /**
   * Holds an AppCompatImageView; bind assigns the view found under tv_search_delete to this type,
   * so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvSearchDelete;

  public ItemHomeSearchHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvHistoryKeywords, @NonNull AppCompatImageView tvSearchDelete) {
    this.rootView = rootView;
    this.tvHistoryKeywords = tvHistoryKeywords;
    this.tvSearchDelete = tvSearchDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_search_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchHistoryBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.tv_history_keywords;
      TextView tvHistoryKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryKeywords == null) {
        break missingId;
      }

      id = R.id.tv_search_delete;
      AppCompatImageView tvSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDelete == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires a FrameLayout root.
      return new ItemHomeSearchHistoryBinding((FrameLayout) rootView, tvHistoryKeywords,
          tvSearchDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
