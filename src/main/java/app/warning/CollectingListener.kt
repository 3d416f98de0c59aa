package app.warning

/** Listener that accumulates warnings into [warnings] for inspection.
 * Appends in report order. */
class CollectingListener : WarningListener {
    /**
     * Never cleared here; each report adds one entry, duplicates included.
     */
    val warnings = mutableListOf<Warning>()

    override fun report(warning: Warning) {
        warnings.add(warning)
    }
}
