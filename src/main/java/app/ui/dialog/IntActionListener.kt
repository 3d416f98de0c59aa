package app.ui.dialog

/**
 * Four separate integer callbacks, so one listener handles four actions.
 */
interface IntActionListener{
    fun onActionOne(number:Int)
    fun onActionTwo(number:Int)
    fun onActionThree(number:Int)
    fun onActionFour(number:Int)
}
