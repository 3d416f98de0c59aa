/*
 * Provides small string checks and width-based truncation. The checks wrap each pattern in .*
 * because matches requires the whole string to match.
 */
package app.books.util

import java.util.regex.Pattern

object RegexUtils {

    /**
     * 是否包含数字
     */
    fun hasDigit(str: String): Boolean {
        val regex = ".*\\d+.*"
        return matches(regex, str)
    }

    /**
     * 是否包含字母
     */
    fun hasLetter(str: String): Boolean {
        val regex = ".*[a-zA-Z].*"
        return matches(regex, str)
    }


    /**
     * @param reg     正则表达式
     * @param content 需要验证的内容
     * @return 是否匹配正则
     * @description 通用匹配正则
     */
    fun matches(reg: String, content: String): Boolean {
        // The pattern is compiled again on every call.
        val p = Pattern.compile(reg)
        val m = p.matcher(content)
        return m.matches()
    }

    /**
     * 按宽度截断字符串：半角字符计 1，其他字符计 2，超出时末尾追加 "..."
     */
    fun truncate(text: String?, maxWidth: Int): String {
        val result = StringBuilder()
        var len = 0
        // Null text gives an empty string.
        text?.toCharArray()?.forEach {
            // Characters from ! to ~ count 1, and everything else, space included, counts 2. With
            // maxWidth 5, "abc中d" reaches 6 at d and returns "abc中...".
            if (it in '!'..126.toChar()) { // !-~为半角符号
                len++
            } else {
                len += 2
            }
            if (len > maxWidth) {
                return result.append("...").toString()
            }
            result.append(it)
        }
        return result.toString()
    }

}
