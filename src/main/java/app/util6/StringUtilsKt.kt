/*
 * Extension helpers for path pieces, whitespace checks, hex decoding, query-string parsing,
 * identifier escaping and tokenizing. Each function works on its receiver alone and returns a new
 * value without changing it. The path helpers split on the last File.separator and the last '.'.
 * splitToArray passes its arguments to tokenizeToList, which wraps StringTokenizer.
 */
package app.util6

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.StringTokenizer
import patterns.RegexPatterns

fun CharSequence.containsWhitespace(): Boolean {
    if (this.isEmpty())
        return false

    for (i in 0 until this.length) {
        if (Character.isWhitespace(this[i]))
            return true
    }
    return false
}

fun String.fileExtension(): String {
    if (this.isEmpty())
        return this
    val dotIndex = lastIndexOf(".")
    val separatorIndex = lastIndexOf(File.separator)
    // A dot only counts when it comes after the last separator: with '/' as separator,
    // "dir.v/file" gives "" and "a.tar.gz" gives "gz".
    return if (dotIndex == -1) "" else if (separatorIndex < dotIndex) substring(dotIndex + 1) else ""
}

fun String.fileName(): String {
    if (isEmpty())
        return this
    val separatorIndex = lastIndexOf(File.separator)
    return if (separatorIndex != -1) substring(separatorIndex + 1) else this
}

fun String.baseFileName(): String {
    if (isEmpty())
        return this
    val dotIndex = lastIndexOf(".")
    val separatorIndex = lastIndexOf(File.separator)
    // With no separator, the text before the last dot is kept, so "a.tar.gz" gives "a.tar". A dot
    // before the last separator is ignored, so "dir.v/file" gives "file".
    if (separatorIndex == -1) {
        return if (dotIndex != -1) substring(0, dotIndex) else this
    }
    return if (dotIndex == -1) {
        substring(separatorIndex + 1)
    } else if (separatorIndex < dotIndex) {
        substring(separatorIndex + 1, dotIndex)
    } else {
        substring(separatorIndex + 1)
    }
}

/**
 * True for empty input and for text made only of Character.isWhitespace characters.
 */
fun CharSequence.isBlank(): Boolean {
    if (this.isEmpty()) {
        return true
    }
    for (i in 0 until this.length) {
        if (!Character.isWhitespace(this[i])) {
            return false
        }
    }
    return true
}

/**
 * Null gives false; otherwise the whole string must match RegexPatterns.STRING_PATTERN, not just a
 * part of it.
 */
fun String?.matchesPattern(): Boolean {
    if (this == null)
        return false
    val matcher = RegexPatterns.STRING_PATTERN.matcher(this)
    return matcher.matches()
}

fun String.quote(): String {
    return "'$this'"
}

fun String.hexToBytes(): ByteArray {
    val len = this.length
    val data = ByteArray(len / 2)
    var i = 0
    while (i < len) {
        // Expects an even-length string of hex digits. Each pair becomes one byte, with the first
        // digit shifted left by four: "1f" gives 0x1f.
        data[i / 2] = ((Character.digit(this[i], 16) shl 4) + Character.digit(this[i + 1], 16)).toByte()
        i += 2
    }
    return data
}

fun String.parseQueryString(): Map<String, String> {
    if (this.isEmpty())
        return mapOf()
    try {
        val map = HashMap<String, String>()
        // dropLastWhile removes trailing empty tokens, so "a=1&" yields a single token.
        val tokens = this.split(Regex("&")).dropLastWhile { it.isEmpty() }.toTypedArray()

        for (t in tokens) {
            val param = t.split(Regex("="), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (param.isEmpty())
                continue
            // Duplicate keys keep the last value. A value holding '=' is kept whole: "a=x=y"
            // gives "x=y".
            val key = URLDecoder.decode(param[0], "UTF-8")
            // "a" and "a=" both leave one part once the trailing empty part is dropped, so such
            // keys are not stored at all.
            if (param.size > 1) {
                val value = URLDecoder.decode(param[1], "UTF-8")
                map[key] = value
            }
        }
        return map
    } catch (e: UnsupportedEncodingException) {
        // UTF-8 is a charset every JVM must support, so this wrapping only turns the checked
        // exception into an unchecked one.
        throw RuntimeException(e)
    }
}

/**
 * Keeps letters, digits, '_', '-' and '.'; every other character is replaced
 * by 'x' followed by its character code as hex.
 */
fun String.escapeIdentifier(): String {
    val sb = StringBuilder(this.length * 2)
    for (i in 0 until this.length) {
        val ch = this[i]
        if (ch in 'a'..'z'
                || ch in 'A'..'Z'
                || ch in '0'..'9'
                || ch == '_'
                || ch == '-'
                || ch == '.') {
            sb.append(ch)
        } else {
            // The hex is the character code: "a b" becomes "ax20b".
            sb.append('x').append(Integer.toHexString(ch.code))
        }
    }
    return sb.toString()
}

@JvmOverloads
fun String.splitToArray(
        delimiters: String = "?",
        trimTokens: Boolean = true,
        ignoreEmptyTokens: Boolean = true): Array<String> {
    return this.tokenizeToList(delimiters, trimTokens, ignoreEmptyTokens).toTypedArray()
}

@JvmOverloads
fun String.tokenizeToList(
        delimiters: String = "?",
        trimTokens: Boolean = true,
        ignoreEmptyTokens: Boolean = true): List<String> {
    // Each character of delimiters is its own separator; the default splits on '?' only.
    val st = StringTokenizer(this, delimiters)
    val list = ArrayList<String>()

    while (st.hasMoreTokens()) {
        val item = st.nextToken().let {
            if (trimTokens) {
                // Trims control characters and spaces, like java.lang.String.trim()
                it.trim { ch -> ch <= ' ' }
            } else it
        }
        if (ignoreEmptyTokens && item.isEmpty()) {
            continue
        }
        list.add(item)
    }
    return list
}

fun String.removeWhitespace(): String {
    if (this.isEmpty())
        return this

    val sb = StringBuilder(this)
    var index = 0
    // After a deletion the index stays put, since the next character has shifted into that slot.
    while (sb.length > index) {
        if (Character.isWhitespace(sb[index])) {
            sb.deleteCharAt(index)
            continue
        }
        index++
    }
    return sb.toString()
}

fun String.trimLeadingChar(leadingCharacter: Char): String {
    if (this.isEmpty())
        return this

    val sb = StringBuilder(this)
    // Every repeated leading copy is removed: "//a" with '/' gives "a".
    while (sb.isNotEmpty() && sb[0] == leadingCharacter) {
        sb.deleteCharAt(0)
    }
    return sb.toString()
}

fun String.trimTrailingChar(trailingCharacter: Char): String {
    if (this.isEmpty())
        return this

    val sb = StringBuilder(this)
    while (sb.isNotEmpty() && sb[sb.length - 1] == trailingCharacter) {
        sb.deleteCharAt(sb.length - 1)
    }
    return sb.toString()
}

fun String.stripQuery(): String {
    // Keeps the text before the first '?': "?x" gives "" because the first part is empty, and "?"
    // alone gives "" because all its parts are empty and dropped.
    val split = this.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()
    return if (split.isEmpty()) "" else split[0]
}
