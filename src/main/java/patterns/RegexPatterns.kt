package patterns

import java.util.regex.Pattern

object RegexPatterns {
    /** A string in single quotes, as quote() writes it. */
    val STRING_PATTERN: Pattern = Pattern.compile("'.*'", Pattern.DOTALL)
}
