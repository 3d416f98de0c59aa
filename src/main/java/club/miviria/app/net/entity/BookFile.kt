/*
 * Wraps a single FileEntity in a mutable field.
 */
package club.miviria.app.net.entity

class BookFile(var file: FileEntity) {
}
