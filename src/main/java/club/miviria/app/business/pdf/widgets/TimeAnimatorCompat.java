/*
 * Gives callers a per-frame callback on every Android version. On API 16 and above it wraps a
 * TimeAnimator and passes on its total and delta times. On API 11 to 15 it wraps a ValueAnimator
 * running from 0 to 1 and reports zero times. Below API 11 a Handler reposts a Runnable about
 * every 41 ms. Callers construct it, register a TimeListener, then call start and later cancel;
 * each wrapper reads the listener field when a frame arrives.
 */
package club.miviria.app.business.pdf.widgets;

import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;

public class TimeAnimatorCompat {
    public interface TimeListener {
        /**
         * 用于动画的每个帧调用
         */
        void onTimeUpdate(TimeAnimatorCompat animation, long totalTime, long deltaTime);
    }

    public ValueAnimator animator;
    public TimeListener listener;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * fallback frames run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Fallback loop used only below API 11: it reports a frame with zero times, then schedules
     * itself again, until cancel removes it.
     */
    public Runnable run = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTimeUpdate(TimeAnimatorCompat.this, 0, 0);
            }
            //24fps 41.666f
            handler.postDelayed(run, 41);
        }
    };

    public TimeAnimatorCompat() {
        // Below API 11 neither branch runs and animator stays null, which is why cancel and start
        // test the same version before touching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animator = new TimeAnimator();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            animator = ValueAnimator.ofFloat(0, 1);
        }
    }

    public void cancel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            animator.cancel();
        } else {
            handler.removeCallbacks(run);
        }
    }

    public void setTimeListener(TimeListener listener) {
        // Only API 16 and above forward real total and delta times; the API 11 to 15 wrapper below
        // always reports 0, 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ((TimeAnimator) animator).setTimeListener(new TimeAnimator.TimeListener() {
                @Override
                public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                    if (TimeAnimatorCompat.this.listener != null) {
                        TimeAnimatorCompat.this.listener.onTimeUpdate(TimeAnimatorCompat.this, totalTime, deltaTime);
                    }
                }
            });
        } else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (TimeAnimatorCompat.this.listener != null) {
                            TimeAnimatorCompat.this.listener.onTimeUpdate(TimeAnimatorCompat.this, 0, 0);
                        }
                    }
                });
            }
        // The field is assigned after the wrapper is installed; this still works because the
        // wrapper reads the field at frame time.
        this.listener = listener;
    }

    public void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            animator.start();
        } else {
            // Calling run directly delivers the first frame at once, then the Runnable keeps
            // posting itself.
            run.run();
        }
    }
}
