package club.miviria.app.business.pdf.utils

import android.content.res.Configuration
import club.miviria.app.SjrcApp

object AppConfig {
    fun isNightTheme(): Boolean =
        SjrcApp.getContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
