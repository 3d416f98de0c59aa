/*
 * Keeps an empty function as an error-level deprecation pointing to FileAsset.
 */
package app.util3

@Deprecated("Renamed into `FileAsset`", ReplaceWith("FileAsset"), level = DeprecationLevel.ERROR)
fun renamedPlaceholder() {
}
