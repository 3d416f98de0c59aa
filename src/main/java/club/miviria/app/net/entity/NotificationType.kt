/*
 * Defines the type strings that NotificationEntity.getContentStr compares against when choosing
 * how to style its text.
 */
package club.miviria.app.net.entity

object NotificationType {
    /**
     * 申请
     */
    const val APPLICATION = "APPLICATION"

    /**
     * 申请通过 - APPLICATION_APPROVED
     */
    const val APPLICATION_APPROVED = "APPLICATION_APPROVED"

    /**
     * 申请拒绝 - APPLICATION_REJECTED
     */
    const val APPLICATION_REJECTED = "APPLICATION_REJECTED"
}
