/*
 * Holds text replacement settings: an active flag, plain texts and optional rules; toString joins
 * the texts one per line.
 */
package app.reader.replace

import com.zalratec.epic.epub.reflow.db.ReplaceRule

data class TextReplaceConfig constructor(
    val isActive: Boolean,
    val textList: List<String>,
    val ruleList: List<ReplaceRule>?
) {
    override fun toString(): String {
        return textList.joinToString(separator = "\n")
    }
}
