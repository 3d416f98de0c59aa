package app.util5

import rb.k_2

/**
 * Built once, on first use, with SUPPRESS_EXCEPTIONS set.
 */
val jsonPath: rb.i by lazy {
    rb.f_2.M(
        rb.a.d()
            .g(rb.h_2.SUPPRESS_EXCEPTIONS)
            .a()
    )
}

fun k_2.readBoolean(path: String): Boolean? {
    return j(path, Boolean::class.java)
}

fun k_2.readInt(path: String): Int? {
    return j(path, Int::class.java)
}

fun k_2.readLong(path: String): Long? {
    return j(path, Long::class.java)
}

fun k_2.readString(path: String): String? {
    return j(path, String::class.java)
}
