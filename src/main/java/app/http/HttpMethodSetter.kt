/*
 * Sets an HTTP method on an HttpURLConnection, and uses reflection for PATCH because
 * setRequestMethod throws ProtocolException for it. Other methods go through requestMethod. For
 * PATCH, the code first recurses into a connection stored in a declared delegate field, then
 * writes method.value into the method field.
 */
package app.http

import com.github.kittinunf.fuel.core.Method
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.ProtocolException

/**
 * 设置 HTTP 方法。
 *
 * - 大多数情况下直接使用 `HttpURLConnection.setRequestMethod(method)`；
 * - 对 `PATCH` 通过反射处理 delegate 连接，并写入当前类及其 superclass 的 method 字段。
 * - java.net.ProtocolException
 * - java.lang.IllegalAccessException
 */
@Throws(IllegalAccessException::class, ProtocolException::class)
fun setHttpMethod(httpURLConnection: HttpURLConnection, method: Method) {
    when (method) {
        // 这段反射代码依赖内部字段名（delegate/method）。
        Method.PATCH -> {
            try {
                val delegate: Field = httpURLConnection.javaClass.getDeclaredField("delegate")
                delegate.isAccessible = true
                val connection = delegate.get(httpURLConnection) as HttpURLConnection?
                if (connection != null) {
                    setHttpMethod(
                        httpURLConnection = connection,
                        method = method
                    )
                }
            } catch (err: NoSuchFieldException) {
                // Ignore
            }

            // getDeclaredField sees only fields of the exact class, so both the superclass and the
            // class itself are tried. When neither declares method, nothing changes and no error
            // is raised.
            for (clazz in arrayOf(httpURLConnection.javaClass.superclass, httpURLConnection.javaClass)) {
                try {
                    val methodField: Field = clazz!!.getDeclaredField("method")
                    methodField.isAccessible = true
                    methodField[httpURLConnection] = method.value
                } catch (err: NoSuchFieldException) {
                    // Ignore.
                }
            }
        }
        else -> httpURLConnection.requestMethod = method.value
    }
}
