package net.jalvovia

import media.MediaType

/**
 * Builds a new MediaType on each call, used for problem+json error bodies.
 */
fun MediaType.Companion.problemJsonType() =
    MediaType("application/problem+json", "HTTP Problem Details", "json")
