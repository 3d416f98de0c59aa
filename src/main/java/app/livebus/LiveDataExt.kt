/*
 * On the main thread the value is set directly; on any other thread it is posted to the main
 * thread.
 */
package app.livebus

import android.os.Looper
import androidx.lifecycle.MutableLiveData

inline fun <reified T> MutableLiveData<T>.setValueSafely(value: T) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        setValue(value)
    } else {
        postValue(value)
    }
}
