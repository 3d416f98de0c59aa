/*
 * Callback that receives the FontSetEntity a user picks.
 */
package app.ui.dialog

import club.miviria.app.entity.FontSetEntity

interface FontSetListener {
    fun onFontSetSelected(fontSet: FontSetEntity)
}
