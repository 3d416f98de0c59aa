/*
 * Holds one nullable Boolean, hasOTP, so a missing value stays null.
 */
package club.miviria.app.net.entity

data class School(
    val hasOTP: Boolean?
)
