package app.warning

import org.json.JSONObject

/**
 * Reports a [JsonWarning] for [modelClass] to this listener.
 * Severity defaults to MAJOR.
 */
fun WarningListener.reportModelWarning(
    modelClass: Class<*>,
    reason: String,
    json: JSONObject? = null,
    severity: Warning.Severity = Warning.Severity.MAJOR,
) {
    // The json is kept on the warning but never appears in its message text.
    val warning = JsonWarning(
        modelClass = modelClass,
        reason = reason,
        severity = severity,
        json = json,
    )
    report(warning)
}
