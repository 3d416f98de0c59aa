package app.books.util

/**
 * 任意数据转换成 JSON 字符串
 */
fun Any?.toJsonString(): String = JsonUtils.toJson(this)
