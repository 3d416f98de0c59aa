package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

/**
 * Binding for item_message.xml (message list item).
 */
public final class ItemMessageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatImageView notificationImage;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Bound from id view_read. It is a plain View, so any widget class with that id is accepted.
     */
    @NonNull
    public final View readIndicator;

    /**
     * Positional arguments. tvTime and tvTitle are both TextViews, so swapping them compiles and
     * shows the time in the title slot.
     */
    public ItemMessageBinding(@NonNull RelativeLayout rootView,
                              @NonNull AppCompatImageView imgNotification,
                              @NonNull TextView tvTime,
                              @NonNull TextView tvTitle,
                              @NonNull View readIndicator) {
        root = rootView;
        notificationImage = imgNotification;
        time = tvTime;
        title = tvTitle;
        this.readIndicator = readIndicator;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only supplies LayoutParams here. The view is attached below only when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        int id;
        // The four ids are checked in order. Only the first missing one is reported, named by its
        // resource name.
        id = R.id.img_notification;
        AppCompatImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
        if (imgNotification == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.view_read;
        // Typed as View, so this lookup can fail only on absence, never on class.
        View viewRead = ViewBindings.findChildViewById(rootView, id);
        if (viewRead == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The root cast requires item_message's top element to be a RelativeLayout.
        return new ItemMessageBinding((RelativeLayout) rootView, imgNotification, tvTime, tvTitle, viewRead);
    }
}
