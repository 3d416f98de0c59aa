/*
 * Class record with grade and id; className reads the backtick-escaped keyword field.
 */
package club.miviria.app.net.entity

data class UserClass(
    val `class`: String,
    val gradeId: Int,
    val id: Int
) {
    val className get() = `class`
}
