package app.codec

/** The hex digits, lower case, by value. */
val HEX_CHARS = "0123456789abcdef".toCharArray()
