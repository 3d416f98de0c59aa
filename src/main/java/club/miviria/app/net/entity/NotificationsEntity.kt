/*
 * Carries one notification list and an optional total; the items can be changed in place.
 */
package club.miviria.app.net.entity

data class NotificationsEntity(
    val total: Int?,
    val items: MutableList<NotificationEntity>
)
