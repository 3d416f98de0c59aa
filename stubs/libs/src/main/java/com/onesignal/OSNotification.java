/* Stand-in for OneSignal's received notification (v4 API, see OneSignal): the push as it arrived. */
package com.onesignal;

import java.util.List;

public class OSNotification {
    private final String notificationId;
    private final String title;
    private final String body;
    private final List<ActionButton> actionButtons;

    public OSNotification(String notificationId, String title, String body, List<ActionButton> actionButtons) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.actionButtons = actionButtons;
    }

    public String getNotificationId() { return notificationId; }

    public String getTitle() { return title; }

    public String getBody() { return body; }

    /**
     * Here the hash of the notification id, so a repeated id reuses one Android id; the OneSignal
     * SDK assigns the number itself.
     */
    public int getAndroidNotificationId() { return notificationId.hashCode(); }

    public List<ActionButton> getActionButtons() { return actionButtons; }

    /** The copy an extension may change before it completes the event. */
    public OSMutableNotification mutableCopy() {
        return new OSMutableNotification(this);
    }

    public static class ActionButton {
        private final String id;
        private final String text;

        public ActionButton(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String getId() { return id; }

        public String getText() { return text; }

        @Override
        public String toString() { return "ActionButton{id=" + id + ", text=" + text + "}"; }
    }
}
