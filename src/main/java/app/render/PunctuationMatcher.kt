/*
 * Tells whether a string equals one listed symbol exactly; longer strings containing a symbol, or
 * empty strings, never match.
 */
package app.render

/**
 * 半全角标点匹配
 * */
object PunctuationMatcher {

    val punctuation: Array<String> = arrayOf(
        "（", "）",
        "「", "」", "─",
        "~", "～",
        "…", "【", "】",
        "〈", "〉",
        "《", "》", "-",
        ".", "\u2027",
        "(", ")",
        "［", "］",
        "▁",
    )

    fun isPunctuation(data: String): Boolean {
        return data in punctuation
    }
}
