/*
 * Binds the activity_message layout: a LinearLayout root with a MessageRecyclerView, a RadioGroup
 * holding three CenterRadioButton views, and a count TextView. inflate creates the tree and hands
 * its root to bind. bind looks up the six children by id in declaration order and returns the
 * holder only if all are present. Otherwise it reports the first missing id in a
 * NullPointerException.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.message.list.widget.MessageRecyclerView;
import club.miviria.app.view.CenterRadioButton;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MessageRecyclerView messageRecyclerView;

  /**
   * rbAll, rbHaveRead and rbUnread are found by their own ids. Whether they sit inside rgSjrc is
   * decided by the layout, not checked here.
   */
  @NonNull
  public final CenterRadioButton rbAll;

  @NonNull
  public final CenterRadioButton rbHaveRead;

  @NonNull
  public final CenterRadioButton rbUnread;

  @NonNull
  public final RadioGroup rgSjrc;

  @NonNull
  public final TextView tvMessageCount;

  /**
   * Only stores references. Its three CenterRadioButton parameters share a type, so their order
   * must match the call in bind.
   */
  public ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MessageRecyclerView messageRecyclerView, @NonNull CenterRadioButton rbAll,
      @NonNull CenterRadioButton rbHaveRead, @NonNull CenterRadioButton rbUnread,
      @NonNull RadioGroup rgSjrc, @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.messageRecyclerView = messageRecyclerView;
    this.rbAll = rbAll;
    this.rbHaveRead = rbHaveRead;
    this.rbUnread = rbUnread;
    this.rgSjrc = rgSjrc;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout root. addView below attaches it only on
    // request, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the view just searched. The message recycler
    // view is checked first and tv_message_count last.
    missingId: {
      id = R.id.message_recycler_view;
      MessageRecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.rb_all;
      CenterRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_have_read;
      CenterRadioButton rbHaveRead = ViewBindings.findChildViewById(rootView, id);
      if (rbHaveRead == null) {
        break missingId;
      }

      id = R.id.rb_unread;
      CenterRadioButton rbUnread = ViewBindings.findChildViewById(rootView, id);
      if (rbUnread == null) {
        break missingId;
      }

      id = R.id.rg_sjrc;
      RadioGroup rgSjrc = ViewBindings.findChildViewById(rootView, id);
      if (rgSjrc == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      // The root cast comes after every child lookup. A non-LinearLayout root throws
      // ClassCastException only once all six were found.
      return new ActivityMessageBinding((LinearLayout) rootView, messageRecyclerView, rbAll,
          rbHaveRead, rbUnread, rgSjrc, tvMessageCount);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
