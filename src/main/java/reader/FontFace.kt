/*
 * Builds a font path string, or returns just the face name when no file name is set.
 */
package reader

class FontFace(var fontFaceName: String, var fontFileName: String) {
    fun getFontPath(): String {
        return if (fontFileName.isEmpty()) {
            fontFaceName
        } else {
            fontFaceName + "!!!/fonts/" + fontFileName;
        }
    }
}
