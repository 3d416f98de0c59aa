/*
 * Routes events through shared flows kept in one map and keyed by the event class's simple name.
 * postEvent emits on the main thread, and observeEvents collects in the owner's lifecycle scope,
 * handing each event to the callback only while the lifecycle is at least minState. The flows have
 * no replay, so events posted before anyone observes are lost.
 */
package app.lifecycle.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object LifecycleEventBus {
    /**
     * 事件流，key 为事件类的 simpleName。
     */
    @JvmField
    val flows: ConcurrentHashMap<String, MutableSharedFlow<Event>> = ConcurrentHashMap()


    fun flowFor(key: String): MutableSharedFlow<Event> {
        // The concurrent getOrPut gives racing callers the same flow for a key.
        return flows.getOrPut(key) { MutableSharedFlow() }
    }

    inline fun <reified T : Event> observeEvents(
        lifecycleOwner: LifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.CREATED,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        noinline onReceived: (T) -> Unit

    ): Job {
        return lifecycleOwner.lifecycleScope.launch(dispatcher) {
            flowFor(T::class.java.simpleName).collect { event ->
                lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
                    // Classes with the same simple name in different packages share one flow, so
                    // this check drops the ones that are not T.
                    if (event is T) {
                        onReceived(event)
                    }
                }
            }
        }
    }

    fun postEvent(event: Event, delay: Long = 0L) {
        MainScope().launch {
            delay(delay)
            flowFor(event::class.java.simpleName).emit(event)
        }
    }
}
