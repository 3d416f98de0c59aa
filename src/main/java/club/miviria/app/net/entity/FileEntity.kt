/*
 * Mutable file payload of type string and raw bytes, empty by default.
 */
package club.miviria.app.net.entity

class FileEntity (
    var type:String="",
    var data:ByteArray = ByteArray(0)
)
