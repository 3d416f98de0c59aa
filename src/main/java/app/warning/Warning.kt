package app.warning

/**
 * A warning reported to a [WarningListener]. [severity] selects the log
 * level and [tag] names the kind of warning.
 */
interface Warning {
    /** Kind of warning, e.g. "json". */
    val tag: String

    val message: String

    val severity: Severity

    /**
     * - MAJOR: logged as an error.
     * - MODERATE, MINOR: logged as a warning.
     */
    enum class Severity {
        /**
         * Declared in ascending order, so ordinal and compareTo rank MINOR lowest and MAJOR
         * highest.
         */
        MINOR,
        MODERATE,
        MAJOR,
    }
}
