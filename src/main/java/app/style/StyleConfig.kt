package app.style

object StyleConfig {
    val settings get() = this

    /**
     * Off: the reader opens at the position it is started with (the detail's pos), not at a
     * progress looked up afterwards.
     */
    fun isSyncAlertEnabled() = false
}
