/*
 * Reads the dark-mode flag afresh from the app context's configuration.
 */
package club.miviria.app.business.pdf.utils

import app.books.util.isDarkMode
import club.miviria.app.SjrcApp

object AppConfig {
    fun isNightTheme(): Boolean = SjrcApp.getContext().resources.configuration.isDarkMode
}
