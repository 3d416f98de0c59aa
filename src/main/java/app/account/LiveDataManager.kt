/*
 * Hands out one MutableLiveData per string key from a shared map, creating it on first request so
 * every caller using that key shares the same instance.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import java.util.HashMap

class LiveDataManager {
    val liveDataMap = HashMap<String, MutableLiveData<Any>>()

    companion object {
        val instance = LiveDataManager();
    }

    fun <T> getLiveData(key: String, clazz: Class<T>?): MutableLiveData<T> {

        if (!liveDataMap.containsKey(key)) {
            liveDataMap[key] = MutableLiveData();
        }

        return liveDataMap[key] as MutableLiveData<T>;
    }
}
