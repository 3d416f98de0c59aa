/*
 * Holds an explore kind's title, optional link and optional flex layout style; styleOrDefault
 * falls back to one shared Style whose fields equal the constructor defaults.
 */
package app.explore

data class ExploreKind(
    val title: String,
    val url: String? = null,
    val style: Style? = null
) {
    val styleOrDefault: Style
        get() = style ?: DEFAULT_STYLE

    data class Style(
        val layout_flexGrow: Float = 0f,
        val layout_flexShrink: Float = 1f,
        val layout_alignSelf: String = "auto",
        val layout_flexBasisPercent: Float = -1f,
        val layout_wrapBefore: Boolean = false
    ) {
        // Flexbox align-self value; -1 stands for auto.
        val alignSelfIndex: Int
            get() = when (layout_alignSelf) {
                "flex_start" -> 0
                "flex_end" -> 1
                "center" -> 2
                "baseline" -> 3
                "stretch" -> 4
                else -> -1
            }
    }

    companion object {
        /**
         * Single shared instance, so every kind without a style gets the same object back from
         * styleOrDefault.
         */
        val DEFAULT_STYLE = Style()
    }
}
