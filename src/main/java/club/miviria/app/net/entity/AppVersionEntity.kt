/*
 * Serializable, mutable app update record with force-upgrade and new-version flags.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class AppVersionEntity(
    var platform: String,
    var title: String,
    var description: String,
    var forceUpgrade: Boolean,
    var version: String,
    var hasNewVersion: Boolean
) : Serializable
