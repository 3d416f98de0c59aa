/*
 * Builds a fresh CountDownTimer from the stored settings each time start is called, so the chained
 * setters only affect the next start, not a countdown already running. The tick callback gets the
 * milliseconds left, and the finish callback runs at the end. Only one timer is held at a time,
 * and cancel or reset stops it.
 */
package app.books.util

import android.os.CountDownTimer

/**
 * A restartable countdown over CountDownTimer, set up by chained calls and started by start.
 */
class CountDownHelper {
    /**
     * With the defaults of 60 s in 1 s steps, a start with no settings ticks about once a second
     * for a minute.
     */
    private var millisInFuture = 60_000L
    private var interval = 1_000L
    private var tick: (Long) -> Unit = {}
    private var finish: () -> Unit = {}
    private var timer: CountDownTimer? = null

    fun setMillisInFuture(millis: Long) = apply { millisInFuture = millis }
    fun setDuration(millis: Long) = setMillisInFuture(millis)

    fun setCountDownInterval(millis: Long) = apply { interval = millis }
    fun setInterval(millis: Long) = setCountDownInterval(millis)

    fun setOnTickListener(block: (Long) -> Unit) = apply { tick = block }
    fun setOnTick(block: (Long) -> Unit) = setOnTickListener(block)
    fun onTick(block: (Long) -> Unit) = setOnTickListener(block)

    fun setOnFinishListener(block: () -> Unit) = apply { finish = block }
    fun setOnFinish(block: () -> Unit) = setOnFinishListener(block)
    fun onFinish(block: () -> Unit) = setOnFinishListener(block)

    /** Starts again from the full duration, stopping a countdown still running. */
    fun start() {
        cancel()
        timer = object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished)
            override fun onFinish() = finish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    fun reset() = cancel()
}
