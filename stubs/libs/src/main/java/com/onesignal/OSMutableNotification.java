/* Stand-in for OneSignal's mutable notification (v4 API, see OneSignal): carries the extender applied when it is shown. */
package com.onesignal;

import androidx.core.app.NotificationCompat;

public class OSMutableNotification extends OSNotification {
    private NotificationCompat.Extender extender;

    OSMutableNotification(OSNotification source) {
        super(source.getNotificationId(), source.getTitle(), source.getBody(), source.getActionButtons());
    }

    public void setExtender(NotificationCompat.Extender extender) {
        this.extender = extender;
    }

    NotificationCompat.Extender getExtender() {
        return extender;
    }
}
