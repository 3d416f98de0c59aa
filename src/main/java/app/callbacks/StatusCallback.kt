/*
 * Callback pairing a Boolean enabled flag with state changes carrying a Boolean and an Int.
 */
package app.callbacks

interface StatusCallback {
    fun onEnabled(enabled: Boolean)
    fun onStateChanged(currentState: Boolean, nextState: Int)
}
