package config

object SeparatorConfig {
    /** The characters a group list is split on. */
    fun groupSeparator(): String = ","
}
