package app.theme

object ThemePalette {
    var sizes: MutableList<Int> = mutableListOf()

    var opacities: MutableList<Double> = mutableListOf()

    var offsets: MutableList<Double> = mutableListOf()

    var spacings: MutableList<Int> = mutableListOf()

    /** 颜色值列表（RGB）。 */
    var lightColors: MutableList<Int> = mutableListOf()

    /** 颜色值列表（Hex），与 lightColors 一一对应。 */
    var lightHexColors: MutableList<String> = mutableListOf()

    /** 主色调颜色值列表（RGB）。 */
    var primaryColors: MutableList<Int> = mutableListOf()

    /** 半透明主色调颜色值列表（ARGB）。 */
    var translucentColors: MutableList<Int> = mutableListOf()

    /** 主色调颜色值列表（Hex）。 */
    var primaryHexColors: MutableList<String> = mutableListOf()

    /**
     * Fills every list with its default values.
     */
    init{
        for (i in 0 until 11) {
            // Computes (i + 11) * 1.5 and truncates it to Int, so the values run from 16 (i=0
            // gives 16.5) to 31 (i=10 gives 31.5).
            sizes.add(((i + 11)*2*0.75).toInt())
        }
        for (i in 0 until 11) {
            // Goes up in steps of 0.06 from 0.0 to 0.6 at i=10; these are floating-point products,
            // so some entries are not exact decimals.
            opacities.add(i*0.06)
        }
        for(i in 0 until 11) {
            // Goes from 0.0 to 0.4 in steps of 0.04.
            offsets.add(i*0.04)
        }
        for(i in 0 until 11) {
            // Goes from 140 to 190 in steps of 5.
            spacings.add(i*5+140)
        }
        // The five primary entries are added in the same order as the translucent and hex entries,
        // so one index picks matching values across all three lists.
        primaryColors.add(0xEA4C3F)
        primaryColors.add(0x619100)
        primaryColors.add(0x1677F0)
        primaryColors.add(0x86C2BB)
        primaryColors.add(0xB49BD1)
        translucentColors.add(820661311)
        translucentColors.add(811700480)
        translucentColors.add(806778864)
        translucentColors.add(814138043)
        translucentColors.add(817142737)
        primaryHexColors.add("#EA4C3F")
        primaryHexColors.add("#619100")
        primaryHexColors.add("#1677F0")
        primaryHexColors.add("#86C2BB")
        primaryHexColors.add("#B49BD1")
        // Adds six light entries in the same order as lightHexColors.
        lightColors.add(0xFFFFFF)
        lightColors.add(0xE9DCC6)
        lightColors.add(0xE9E4DA)
        lightColors.add(0xD1E0C6)
        lightColors.add(0xEBEBEB)
        lightColors.add(0x112437)
        lightHexColors.add("#FFFFFF")
        lightHexColors.add("#E9DCC6")
        lightHexColors.add("#E9E4DA")
        lightHexColors.add("#D1E0C6")
        lightHexColors.add("#EBEBEB")
        lightHexColors.add("#112437")

    }
    /**
     * Scans the list and returns the first matching index; a color that is not found returns 0,
     * the same result as a match at the first entry.
     */
    fun indexOfTranslucentColor(color: Int): Int {
        for ((i, c) in translucentColors.withIndex()) {
            if (c == color) {
                return i
            }
        }
        return 0
    }

    fun getTranslucentColor(index: Int): Int {
        // Has no bounds check, so an index outside the list's current range throws
        // IndexOutOfBoundsException.
        return translucentColors[index]
    }
}
