/*
 * Frame layout that reports a leftward horizontal swipe to a listener when the touch is released.
 */
package club.miviria.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class SwipeLeftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var downX = 0f
    private var downY = 0f
    var listener: OnSwipeListener? = null

    interface OnSwipeListener {
        fun onSwipeLeft()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

            }
            MotionEvent.ACTION_UP -> {
                // Fires when the finger lifts more than 60 pixels left of where it went down, for
                // example down at 200 and up at 130; vertical movement is ignored.
                if (downX - event.x > 60) {
                    listener?.onSwipeLeft()
                }
            }
        }
        // Claiming events while a listener is set keeps ACTION_UP arriving after ACTION_DOWN.
        return super.onTouchEvent(event) || listener != null
    }


}
