/*
 * Holds one book's reader preferences as mutable fields with defaults, plus app-wide storage state
 * in a companion object shared by every instance. The directory stays empty until setStoragePath
 * runs, so callers should set it before reading it.
 */
package com.seltevo.skyak

class SkySetting {
    var bookCode = 0
    var fontName: String = ""
    var fontSize = 17
    var lineSpacing = 0
    var foreground = 0
    var background = 0
    var theme = 0
    /**
     * A Double, so toString prints its default as 0.0 rather than 0.
     */
    var brightness = 0.0
    var transitionType = 0
    var lockRotation = false
    var doublePaged = false
    var allow3G = false
    var globalPagination = false
    var mediaOverlay = false
    var tts = false
    var autoStartPlaying = false
    var autoLoadNewChapter = false
    var highlightTextToVoice = false
    var showProtect = false

    override fun toString(): String {
        // Concatenates every field in declaration order; the last entry is written as "showProtect
        // = " after two spaces, unlike the "name=" form of the others.
        return ("SkySetting(" +
                "bookCode=" + bookCode +
                ", fontName='" + fontName + "'" +
                ", fontSize=" + fontSize +
                ", lineSpacing=" + lineSpacing +
                ", foreground=" + foreground +
                ", background=" + background +
                ", theme=" + theme +
                ", brightness=" + brightness +
                ", transitionType=" + transitionType +
                ", lockRotation=" + lockRotation +
                ", doublePaged=" + doublePaged +
                ", allow3G=" + allow3G +
                ", globalPagination=" + globalPagination +
                ", mediaOverlay=" + mediaOverlay +
                ", tts=" + tts +
                ", autoStartPlaying=" + autoStartPlaying +
                ", autoLoadNewChapter=" + autoLoadNewChapter +
                ", highlightTextToVoice=" + highlightTextToVoice + "," +
                "  showProtect = " + showProtect + ")")
    }

    companion object {
        var directory: String = ""

        // Storage path is the directory joined with the app name
        fun setStoragePath(directory: String, appName: String) {
            // For example, "/data" and "Reader" give "/data/Reader"; a trailing slash on the first
            // argument yields a doubled slash.
            this.directory = "$directory/$appName"
        }

        /**
         * Holds only bare file names; nothing here joins them with directory.
         */
        var bookFiles: Array<String> = arrayOf("Alice.epub", "Doctor.epub")
    }
}
