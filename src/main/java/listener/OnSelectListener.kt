package listener

/**
 * Fired on each select and each deselect of a filter entry.
 */
interface OnSelectListener {
    fun onSelect()
}
