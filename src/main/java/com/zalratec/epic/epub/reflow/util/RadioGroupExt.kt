package com.zalratec.epic.epub.reflow.util

import android.widget.RadioGroup

/**
 * Checks the radio button at child position index.
 */
fun RadioGroup.checkChildAt(index: Int) {
    check(getChildAt(index).id)
}
