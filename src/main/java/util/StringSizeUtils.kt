package util

object StringSizeUtils {
    /** Bytes a string takes in memory: two per UTF-16 char. */
    fun memorySize(s: String): Int = s.length * 2
}
