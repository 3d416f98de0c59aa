package app.warning

/**
 * Routes warnings to the console log, using severity to choose the
 * level: MAJOR → e, MODERATE/MINOR → w.
 */
class WarningLogger : WarningListener {

    override fun report(warning: Warning) {
        // A tag "json" gives a line starting with "[json] ".
        val text = "[${warning.tag}] ${warning.message}"
        when (warning.severity) {
            // The `when` covers every Severity, so a new enum value must be mapped here before
            // this compiles.
            Warning.Severity.MAJOR -> app.log.ConsoleLog.e(text)
            Warning.Severity.MODERATE, Warning.Severity.MINOR -> app.log.ConsoleLog.w(text)
        }
    }
}
