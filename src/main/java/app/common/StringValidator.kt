/*
 * Stateless checks on user input: illegal or special characters, password strength, identity card
 * formats and phone numbers per country code, plus phone masking. Most checks compile their
 * pattern on each call; isValidPassword and isValidPhone combine the smaller checks.
 */
package app.common

import com.blankj.utilcode.util.RegexUtils
import java.util.regex.Pattern

object StringValidator {

    /**
     * 检测是否包含非法字符（如emoji表情）
     */
    fun containsInvalidChar(source: String): Boolean {
        val len = source.length
        for (i in 0 until len) {
            val codePoint = source[i]
            // Emoji outside the Basic Multilingual Plane are stored as surrogate pairs, and each
            // half lies in 0xD800–0xDFFF, which isValidXmlChar rejects, so such text returns true;
            // empty input returns false.
            if (!isValidXmlChar(codePoint)) return true //判断是否非法字符
        }
        return false
    }

    fun isValidXmlChar(c: Char): Boolean {
        return c.code == 0x0 || c.code == 0x9 || c.code == 0xA || c.code == 0xD ||
                (c.code in 0x20..0xD7FF) || (c.code in 0xE000..0xFFFD) || (c.code in 0x10000..0x10FFFF)
    }

    fun containsDigit(str: String): Boolean {
        val pattern = Pattern.compile("[0-9]")
        val matcher = pattern.matcher(str)
        return matcher.find()
    }

    fun containsSpecialChar(str: String): Boolean {
        // Besides ASCII punctuation and underscore, full-width Chinese punctuation, newline,
        // carriage return and tab also count.
        val pattern = Pattern.compile("[_`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t")
        val matcher = pattern.matcher(str)
        return matcher.find()
    }

    fun maskPhone(phone: String): String {
        // Each digit with three digits before it and two after becomes '*', e.g. 13812345678 gives
        // 138******78.
        return phone.replace("(?<=\\d{3})\\d(?=\\d{2})".toRegex(), "*")
    }

    /*
  * 判断是否包含字母、数字或者符号
  * * @param str 用户输入的字符串
  * @return Boolean true：匹配成功，false：匹配失败
  * */
    fun containsWordOrSymbol(str: String): Boolean {
        val matchStr = ".*[a-zA-Z\\d~!@#$%^&*.]{1,}.*"
        return Regex(matchStr).matches(str)
    }

    /**
     * Needs 8 to 20 characters with at least one digit, one letter and one of ~!@#$%^&*.; e.g.
     * abc12345! passes, abc12345 lacks a symbol.
     */
    fun isValidPassword(str: String): Boolean {
        return (hasValidLength(str) && hasDigit(str) && hasLetter(str) && hasSymbol(str))
    }

    fun hasValidLength(str: String): Boolean {
        val matchStr = ".{8,20}$"
        return Regex(matchStr).matches(str)
    }

    fun hasLetter(str: String): Boolean {
        val matchStr = ".*[a-zA-Z]{1,}.*"
        return Regex(matchStr).matches(str)&& str.length>=8
    }

    fun hasDigit(str: String): Boolean {
        val matchStr = ".*[0-9]{1,}.*"
        return Regex(matchStr).matches(str) && str.length>=8
    }

    fun hasSymbol(str: String): Boolean {
        val matchStr = ".*[~!@#$%^&*.]{1,}.*"
        return Regex(matchStr).matches(str)
    }

    /**
     * Type 1 uses the 18-character mainland check, type 2 the Hong Kong form such as A123456(7),
     * and any other type passes unchecked.
     */
    fun isValidIdCard(idCard: String, idCardType: Int): Boolean {
        return when (idCardType) {
            1 -> {
                // 中国身份证
                RegexUtils.isIDCard18(idCard)
            }

            2 -> {
                // 香港身份证
                val matchString = "^[A-Z]{1,2}[0-9]{6}\\([0-9A]\\)$"
                return Regex(matchString).matches(idCard)
            }

            else -> {
                true
            }
        }
    }

    fun isValidChinaMobile(phone: String): Boolean {
        // Eleven digits: a listed three-digit prefix followed by eight digits, e.g. 13812345678.
        val pattern =
            Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])|(18[0-9])|(19[8,9]))\\d{8}$")
        val matcher = pattern.matcher(phone)
        return matcher.matches()
    }

    fun isValidHongKongId(idCard: String): Boolean {
        val matchString = "^[A-Z]{1,2}[0-9]{6}\\([0-9A]\\)$"
        return Regex(matchString).matches(idCard)
    }

    fun isValidHongKongMobile(phone: String): Boolean {
        // Eight digits starting with 5, 6, 8 or 9.
        val regExp = "^(5|6|8|9)\\d{7}$"
        val pattern = Pattern.compile(regExp)
        val matcher = pattern.matcher(phone)
        return matcher.matches()
    }

    fun isValidPhone(countryCode: String, phone: String): Boolean {
        if (phone.isEmpty()) {
            return false
        }
        var result = true
        // Country codes other than +86 and +852 keep result true, so any non-empty number passes.
        when (countryCode) {
            "+86" -> {
                // 中国手机号
                result = isValidChinaMobile(phone)
            }

            "+852" -> {
                // 香港手机号
                result = isValidHongKongMobile(phone)
            }
        }
        return result
    }

}
