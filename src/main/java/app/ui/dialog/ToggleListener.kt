package app.ui.dialog

/**
 * Two toggle callbacks whose arguments differ in order: state first, or label first.
 */
interface ToggleListener{
    fun onToggled(on:Boolean,text:String)
    fun onLabelToggled(label:String,on:Boolean)
}
