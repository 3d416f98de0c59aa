package app.warning

/** Destination for reported warnings. */
interface WarningListener {
    /**
     * Receives each warning once per call; implementations here log or collect it.
     */
    fun report(warning: Warning)
}
