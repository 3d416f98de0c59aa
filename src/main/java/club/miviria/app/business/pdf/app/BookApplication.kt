package club.miviria.app.business.pdf.app

/**
 * The reader's preference keys (the default shared preferences).
 */
object BookApplication {
    const val PREFERENCE_ROTATE = "rotate"
    const val PREFERENCE_LAST_PATH = "last_path"
    const val PREFERENCE_VIEW_MODE = "view_mode"
    const val PREFERENCE_THEME = "theme"
    const val PREFERENCE_SCREENLOCK = "screenlock"
}
