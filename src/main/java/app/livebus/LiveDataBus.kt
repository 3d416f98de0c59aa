/*
 * Keeps one MutableLiveData per string key, creates it lazily on first request, and returns that
 * same object, unchecked-cast to T, to every later caller of the key.
 */
package app.livebus

import androidx.lifecycle.MutableLiveData
import club.miviria.app.utils.liveDataBus.LazyMutableLiveData

object LiveDataBus {

    @JvmField
    val channels = mutableMapOf<String, MutableLiveData<Any>>()

    inline fun <reified T> getChannel(key: String): MutableLiveData<T> {
        return channels.getOrPut(key) {
            LazyMutableLiveData()
        } as MutableLiveData<T>
    }

}
