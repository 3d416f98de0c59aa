package app.util5

object StringHelper {
    /** The form words are compared in; the app keeps text as it is. */
    fun convert(s: String): String = s
}
