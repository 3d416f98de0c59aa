/*
 * Fixed text sizes for small, medium and large, in ascending order.
 */
package app.style

object FontSizes {
    const val smallSize = 10
    const val mediumSize = 12
    const val largeSize = 14
}
