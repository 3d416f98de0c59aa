/*
 * Hooks into OneSignal's received-notification callback. The notification is copied to a mutable
 * form, given a builder extender and handed back through complete(). After that, a ValueHolder of
 * kind KIND_NEW_MESSAGE with a null value is posted on the default EventBus so subscribers can
 * react.
 */
package club.miviria.app.notification;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.app.NotificationCompat;

import app.holder.ValueHolder;
import club.miviria.app.R;

import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;

/**
 * Logs each received notification and its action buttons, then tints it with the theme color
 * before it is shown; the main screen counts it as one more unread message.
 */
public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    public NotificationServiceExtension() {
    }

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "OSRemoteNotificationReceivedHandler fired! with OSNotificationReceived: " + notificationReceivedEvent.toString());
        OSNotification notification = notificationReceivedEvent.getNotification();
        // Action buttons are null when the notification has none, and the logging loop is then
        // skipped.
        if (notification.getActionButtons() != null) {
            Iterator iterator = notification.getActionButtons().iterator();

            while(iterator.hasNext()) {
                OSNotification.ActionButton button = (OSNotification.ActionButton)iterator.next();
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "ActionButton: " + button.toString());
            }
        }

        OSMutableNotification mutableNotification = notification.mutableCopy();
        // The extender runs later, when OneSignal builds the notification, and uses the context
        // captured here.
        mutableNotification.setExtender((builder) -> {
            return applyThemeColor(context, builder);
        });
        // Passing the mutable copy to complete() is what makes the extender apply to the
        // notification that is shown.
        notificationReceivedEvent.complete(mutableNotification);
        // Posted once for each received notification, after completion, whether or not any buttons
        // were present.
        EventBus.getDefault().post(new ValueHolder<>(ValueHolder.KIND_NEW_MESSAGE, null));
    }

    /**
     * Public and static, so other code can tint a builder the same way; getColor(int) resolves the
     * color without a theme.
     */
    public static NotificationCompat.Builder applyThemeColor(Context context, NotificationCompat.Builder builder) {
        Resources resources = context.getResources();
        return builder.setColor(resources.getColor(R.color.color_theme));
    }
}
