/*
 * Top-level string helpers for Chinese-aware comparison, prefix checks for web URLs and content
 * URIs, shape checks for JSON and HTML text, lenient boolean parsing, conversion to Uri and plain
 * text, and splitting. The JSON and HTML checks look only at the first and last characters after
 * trimming and never parse the content. The split helpers trim each piece and drop blank ones.
 */
package app.util2

import android.icu.text.Collator
import android.icu.util.ULocale
import android.net.Uri
import android.text.Html
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import java.io.File
import java.util.Locale
import kotlin.text.Regex

/**
 * 中文汉字排序
 */
fun String.compareChinese(@NonNull other: String): Int {
    // From API 24 the ICU collator for simplified Chinese is used; older versions fall back to the
    // java.text collator for the China locale.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Collator.getInstance(ULocale.SIMPLIFIED_CHINESE).compare(this, other)
    } else {
        java.text.Collator.getInstance(Locale.CHINA).compare(this, other)
    }
}


/**
 * 是否是网址
 */
fun isHttpUrl(@Nullable url: String?): Boolean {
    // The scheme check ignores case, unlike isContentUri, which needs an exact lowercase prefix.
    return null != url && (url.startsWith("http://", true) || url.startsWith("https://", true))
}


/**
 * 是否是 content:// 路径
 */
fun isContentUri(@Nullable path: String?): Boolean {
    return null != path && path.startsWith("content://")
}


/**
 * 是否为json字符串
 */
fun isJsonString(@Nullable str: String?): Boolean {
    return if (null == str) {
        false
    } else {
        val tmp = str.trim()
        (tmp.startsWith("{") && tmp.endsWith("}")) || (tmp.startsWith("[") && tmp.endsWith("]"))
    }
}


/**
 * 是否为json数组
 */
fun isJsonArray(@Nullable str: String?): Boolean {
    return if (null == str) {
        false
    } else {
        val tmp = str.trim()
        tmp.startsWith("[") && tmp.endsWith("]")
    }
}


/**
 * 是否是json对象
 */
fun isJsonObject(@Nullable str: String?): Boolean {
    return if (null == str) {
        false
    } else {
        val tmp = str.trim()
        tmp.startsWith("{") && tmp.endsWith("}")
    }
}


/**
 * 字符串转布尔类型：空值、空白或 "null" 时返回默认值；整体匹配 false、no、not、0 时为 false，其他为 true
 */
fun parseBoolean(@Nullable `val`: String?, defaultValue: Boolean = false): Boolean {
    if (`val`.isNullOrBlank() || "null" == `val`) return defaultValue
    // 忽略大小写匹配
    val findMatchFalse = """\s*(?i)(false|no|not|0)\s*""".toRegex().matches(`val`)
    return !findMatchFalse
}


/**
 * html标签
 */
fun isHtmlTag(@Nullable str: String?): Boolean {
    return if (null == str) {
        false
    } else {
        val tmp = str.trim()
        tmp.startsWith("<") && tmp.endsWith(">")
    }
}


/**
 * 把字符串路径转换成 Uri
 */
@NonNull
fun String.toUri(): Uri {
    // Any string without the content scheme is treated as a file path and wrapped with
    // Uri.fromFile.
    return if (isContentUri(this)) Uri.parse(this)
    else Uri.fromFile(File(this))
}


/**
 * 把 html 文本转成纯文本
 */
@NonNull
fun String.htmlToPlainText(): String {
    val text = Html.fromHtml(this).toString()
    return text
}


/**
 * 去除多余的空白
 */
@Nullable
fun trimToNull(@Nullable `val`: String?): String? {
    if (`val`.isNullOrBlank()) return null
    return `val`.trim()
}


/**
 * 多条件匹配
 * val buffer = "Hello,World,Earth\nSpace;Universe"
 * val regex = Regex("[,\n;]")
 * val result = buffer.splitByRegex(regex)
 * println(result.contentToString()) // [Hello, World, Earth, Space, Universe]
 */
@NonNull
fun String.splitByRegex(@NonNull regex: Regex, limit: Int = 0): Array<String> {
    // Pieces are trimmed before blank ones are dropped, so "a, ,b" split on commas gives [a, b];
    // limit is passed straight through to Regex.split.
    return regex.split(this, limit).map { it.trim() }.filter { !it.isBlank() }.toTypedArray()
}


/**
 * Works like splitByRegex, with the same trimming and blank filtering, but splits on literal
 * delimiter strings.
 */
@NonNull
fun String.splitByDelimiters(@NonNull vararg delimiter: String): Array<String> {
    return this.split(*delimiter).map { it.trim() }.filter { !it.isBlank() }.toTypedArray()
}


/**
 * 把字符串切割成 char 数组（拆分成单个字符，确保中文不乱码）
 */
@NonNull
fun String.splitCodePoints(): Array<String> {
    return try {
        val count = this.codePointCount(0, this.length)
        val result = Array(count) { "" } // 预分配一个合适的大小
        var index = 0
        for (i in 0 until count) {
            // Stepping by code points keeps surrogate pairs together; "a😀" has length 3 but a code
            // point count of 2, giving ["a", "😀"].
            val endIndex = offsetByCodePoints(index, 1) // 获取下一个代码点的结束索引
            result[i] = substring(index, endIndex) // 提取单个代码点
            index = endIndex // 移动到下一个代码点的开始索引
        }
        result
    } catch (e: Exception) {
        this.split("").toTypedArray() // 备用方案
    }
}
