/*
 * A shared JsonPath parser set up with SUPPRESS_EXCEPTIONS, together with typed read helpers on
 * ReadContext that report failed reads as null instead of throwing.
 */
package app.util5

import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.Option
import com.jayway.jsonpath.ParseContext
import com.jayway.jsonpath.ReadContext

/**
 * Built once on first access and reused by every caller.
 */
val jsonPath: ParseContext by lazy {
    JsonPath.using(
        Configuration.builder()
            .options(Option.SUPPRESS_EXCEPTIONS)
            .build()
    )
}

fun ReadContext.readBoolean(path: String): Boolean? {
    return read(path, Boolean::class.java)
}

fun ReadContext.readInt(path: String): Int? {
    return read(path, Int::class.java)
}

fun ReadContext.readLong(path: String): Long? {
    return read(path, Long::class.java)
}

fun ReadContext.readString(path: String): String? {
    return read(path, String::class.java)
}
