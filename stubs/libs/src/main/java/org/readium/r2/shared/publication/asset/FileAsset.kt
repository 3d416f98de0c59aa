/*
 * Stand-in for Readium's FileAsset (org.readium.r2.shared.publication.asset, r2-shared
 * 2.0.0-alpha, not served): a publication file on disk.
 */
package org.readium.r2.shared.publication.asset

import java.io.File

class FileAsset(val file: File) {
    val name: String get() = file.name
}
