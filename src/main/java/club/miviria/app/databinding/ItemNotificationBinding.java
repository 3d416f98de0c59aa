/*
 * Wraps the item_notification layout, a ConstraintLayout with two ImageViews and five TextViews,
 * behind final fields so code filling a notification row never searches the tree itself. inflate
 * creates the tree and delegates to bind, which looks up the seven children by ID in a fixed
 * order. It stops at the first one absent and reports its resource name in a NullPointerException.
 * Only when every lookup succeeds is the constructor called, so an instance from bind never has a
 * null child field.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView expand;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given without checking that they belong to rootView; bind is the path that
   * resolves them from the tree.
   */
  public ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandIcon,
      @NonNull ImageView titleIcon, @NonNull TextView applyTime, @NonNull TextView content,
      @NonNull TextView expand, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.titleIcon = titleIcon;
    this.applyTime = applyTime;
    this.content = content;
    this.expand = expand;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when not attaching; with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if it is missing.
    int id;
    // The lookup order iv_expand, iv_title, tv_apply_time, tv_content, tv_expand, tv_time,
    // tv_title decides which ID is named: if iv_title and tv_time were both missing, the message
    // names iv_title.
    missingId: {
      id = R.id.iv_expand;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ItemNotificationBinding((ConstraintLayout) rootView, expandIcon, titleIcon,
          applyTime, content, expand, time, title);
    }
    // getResourceName turns the numeric ID into its full resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
