package app

/** Drawing settings of the reflow reader's page renderers. */
object App {
    /** Always on, like the reflow reader's text paint (ContentTextView). */
    fun isAntiAlias() = true
}
