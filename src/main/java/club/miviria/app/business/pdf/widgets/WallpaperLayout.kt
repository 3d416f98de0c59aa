package club.miviria.app.business.pdf.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of the generated cover (layout cover_generate).
 */
class WallpaperLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
