/*
 * Holds preset style tables, filled once by init when the object is first used: numeric scales for
 * spacing, alpha, ratio and height, and color lists kept in step by index. The lists stay mutable
 * and public, so the index pairings rely on callers not editing them.
 */
package app.style

object StyleTables {
    var spacings: MutableList<Int> = emptyList<Int>().toMutableList()
    var alphas: MutableList<Double> = emptyList<Double>().toMutableList()
    var ratios: MutableList<Double> = emptyList<Double>().toMutableList()
    var heights: MutableList<Int> = emptyList<Int>().toMutableList()
    var backgroundColors: MutableList<Int> = emptyList<Int>().toMutableList()
    var backgroundHexes: MutableList<String> = emptyList<String>().toMutableList()
    var accentColors: MutableList<Int> = emptyList<Int>().toMutableList()
    var overlayColors: MutableList<Int> = emptyList<Int>().toMutableList()

    var accentHexes: MutableList<String> = emptyList<String>().toMutableList()

    /**
     * Linear scan that returns the first matching index; an unknown color gives 0, the same result
     * as a match on the first entry.
     */
    fun indexOfOverlay(color: Int):Int {
        for ((i , item) in overlayColors.withIndex()) {
            if (item == color) return i
        }
        return 0
    }

    /**
     * Indexes directly, so an index outside 0..4 throws IndexOutOfBoundsException, unlike
     * getAccentHex.
     */
    fun getOverlayColor(index: Int) : Int {
        return overlayColors[index]
    }

    fun getAccentHex(index: Int): String {
        // Catches any failure, such as an out-of-range index, and returns an empty string instead
        // of throwing.
        return try {
            accentHexes[index]
        } catch (e: Throwable) {
            ""
        }
    }

    init {
        for (i in 0..10) {
            // 0..10 is inclusive, giving eleven entries; the result is truncated, so i=0 gives
            // 16.5 → 16 and i=10 gives 31.5 → 31.
            spacings.add(((i + 11) * 2 * 0.75).toInt())
        }

        for (i in 0..10) {
            alphas.add(i * 0.06)
        }

        for (i in 0..10) {
            ratios.add(i * 0.04)
        }

        for (i in 0..10) {
            // Heights run from 140 to 190 in steps of 5.
            heights.add(140 + (i * 5))
        }

        // red, green, blue, teal, lavender
        accentColors.add(0xea4c3f)
        accentColors.add(0x619100)
        accentColors.add(0x1677f0)
        accentColors.add(0x86c2bb)
        accentColors.add(0xb49bd1)

        // accent colors with a 0x30 alpha
        overlayColors.add(0x30ea4c3f)
        overlayColors.add(0x30619100)
        overlayColors.add(0x301677f0)
        overlayColors.add(0x3086c2bb)
        overlayColors.add(0x30b49bd1)

        // Same order as accentColors and overlayColors, so one index selects matching entries in
        // all three.
        accentHexes.add("#EA4C3F")
        accentHexes.add("#619100")
        accentHexes.add("#1677F0")
        accentHexes.add("#86C2BB")
        accentHexes.add("#B49BD1")

        // white, wheat, sepiaCream, green, smoke, deepNight
        backgroundColors.add(0xffffff)
        backgroundColors.add(0xe9dcc6)
        backgroundColors.add(0xe9e4da)
        backgroundColors.add(0xd1e0c6)
        backgroundColors.add(0xebebeb)
        backgroundColors.add(0x112437)

        // Kept in the same order as backgroundColors, six entries each.
        backgroundHexes.add("#FFFFFF")
        backgroundHexes.add("#E9DCC6")
        backgroundHexes.add("#E9E4DA")
        backgroundHexes.add("#D1E0C6")
        backgroundHexes.add("#EBEBEB")
        backgroundHexes.add("#112437")
    }
}
