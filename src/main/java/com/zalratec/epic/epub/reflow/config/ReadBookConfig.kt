package com.zalratec.epic.epub.reflow.config

import android.graphics.Color
import app.books.util.MmkvStore

/**
 * The reflow reader's settings: text size (sp), line and letter spacing (seek bar progress), font
 * resource (0 is the system font), colours; the stored ones come from MMKV.
 */
object ReadBookConfig {
    var textSize = 18
    var lineSpacing = 30
    var letterSpacing = 0
    var fontId = 0
    var textColor = Color.parseColor("#112437")
    var bgMeanColor = Color.parseColor("#fafbfb")
    var hideStatusBar = true
    var readBodyToLh = false

    fun load() = MmkvStore.instance.run {
        textSize = get("key_font_size_progress", 18)
        lineSpacing = get("key_font_vertical_progress", 30)
        letterSpacing = get("key_font_horizontal_progress", 0)
        fontId = get("key_font_id", 0)
    }
}
