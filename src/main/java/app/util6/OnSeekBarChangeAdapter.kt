/*
 * No-op seek bar listener for all three callbacks, so subclasses override only the events they
 * need, such as onProgressChanged.
 */
package app.util6

import android.widget.SeekBar

abstract class OnSeekBarChangeAdapter: SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
