package app.util

/**
 * Wraps a value (null included) so that a stored null can be told from an absent entry.
 */
internal class Box(val value: Any?)
