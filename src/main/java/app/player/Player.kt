/*
 * Minimal playback contract with play and pause operations.
 */
package app.player

interface Player {
    fun play()
    fun pause()
}
