/*
 * Mutable school record with id, name, and student and teacher email suffixes.
 */
package club.miviria.app.net.entity

data class SchoolEntity(
    var id: String,
    var name: NameEntity,
    var studentEmailSuffix: String,
    var teacherEmailSuffix: String,
)
