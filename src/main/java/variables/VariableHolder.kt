package variables

/**
 * Named string values kept by loadValue/saveValue.
 */
interface VariableHolder {
    fun loadValue(key: String): String?
    fun saveValue(key: String, value: String?)
    fun valueMap(): Map<String, String?>

    fun getValue(key: String): String = loadValue(key) ?: ""

    /** Saves value; true when it differs from the stored one. */
    fun putValue(key: String, value: String?): Boolean {
        if (loadValue(key) == value) return false
        saveValue(key, value)
        return true
    }
}
