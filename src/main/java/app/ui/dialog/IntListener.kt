package app.ui.dialog

/**
 * Single callback carrying the integer a user selects.
 */
interface IntListener {
    fun onIntSelected(number:Int)
}
