/*
 * Callback interface with one method that receives a Boolean value.
 */
package app.callbacks

interface BooleanCallback {
    fun onToggle(value: Boolean)
}
