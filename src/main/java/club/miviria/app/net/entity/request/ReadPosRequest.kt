/*
 * Request body tying a book id to a PosEntity reading position.
 */
package club.miviria.app.net.entity.request

data class ReadPosRequest(
    var bookId: Int,
    var pos: PosEntity
)
