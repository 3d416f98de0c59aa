/*
 * Passes a Kotlin lambda to LiveData as an Observer, forwarding each value unchanged.
 */
package club.miviria.app.business.book

import androidx.lifecycle.Observer

class LiveDataObserver<T> constructor(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
