/*
 * Adds a companion factory building the application/problem+json MediaType, named HTTP Problem
 * Details.
 */
package net.jalvovia

import org.readium.r2.shared.util.mediatype.MediaType

fun MediaType.Companion.problemJsonType() =
    MediaType("application/problem+json", "HTTP Problem Details", "json")
