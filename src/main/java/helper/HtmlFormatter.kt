package helper

import android.content.Context
import com.zalratec.epic.fixed.util.Config

object HtmlFormatter {
    /**
     * The page's HTML as it is shown; a null page shows empty.
     */
    fun format(context: Context, html: String?, config: Config?): String = html.orEmpty()
}
