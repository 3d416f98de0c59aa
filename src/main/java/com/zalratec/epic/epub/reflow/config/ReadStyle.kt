package com.zalratec.epic.epub.reflow.config

import android.graphics.Color

object ReadStyle {
    /** Set for the dark eye-shield background, whose text is drawn light. */
    var eyeShield = false

    /** The text colour the background asks for, 0 when the default colour applies. */
    fun customTextColor() = if (eyeShield) Color.parseColor("#E8ECEA") else 0
}
