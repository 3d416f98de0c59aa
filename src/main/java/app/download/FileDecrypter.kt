/*
 * Decrypts a source file into a target file, returning the resulting file or null.
 */
package app.download

import java.io.File

interface FileDecrypter {
    fun decrypt(source: File, target: File): File?
}
