package app.warning

import org.json.JSONObject

/**
 * Warning about [modelClass], carrying the [reason] and, when available,
 * the [json] involved.
 */
data class JsonWarning(
    val modelClass: Class<*>,
    val reason: String,
    override val severity: Warning.Severity,
    val json: JSONObject? = null,
) : Warning {

    override val tag: String = "json"

    /**
     * Built on every access; json is left out. Example: "app.warning.JsonWarning <model class
     * name>: <reason>".
     */
    override val message: String
        get() = "${JsonWarning::class.java.name} ${modelClass.name}: $reason"
}
