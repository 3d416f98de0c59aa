package listener

/**
 * The hours chosen on the apply form.
 */
interface OnApplyTimeListener {
    fun onApplyTime(hours: Int)
}
