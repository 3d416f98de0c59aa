/*
 * Extends MutableLiveData so that observe delivers only values set after registration, while
 * observeDirectly keeps the usual replay of the latest value. observe registers through LiveData
 * and then uses reflection to copy LiveData's version counter into the new observer's wrapper, so
 * the wrapper looks as if it had already seen the current value.
 */
package club.miviria.app.utils.liveDataBus

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.reflect.InvocationTargetException

/**
 * 通过 observe 注册的观察者不会收到注册之前已发送的数据；
 * 需要收到最近一次数据时使用 observeDirectly。
 */
class LazyMutableLiveData<T> : MutableLiveData<T>() {


    /**
     * 将观察者包装对象的 mLastVersion 设为 LiveData 当前的 mVersion
     */
    @SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
    @Throws(
        IllegalAccessException::class,
        NoSuchFieldException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Finds the wrapper LiveData keeps for this observer in mObservers and copies mVersion into
     * it. Example: after two setValue calls mVersion is 1; once the wrapper's mLastVersion is also
     * 1, the stored value is skipped, and the next setValue (version 2) is delivered. Throws when
     * the observer is not registered.
     */
    fun syncLastVersion(observer: Observer<in T>) {
        //获取mObservers对象
        val livaData = LiveData::class.java
        val mObservers = livaData.getDeclaredField("mObservers")
        mObservers.isAccessible = true
        //获取到这个成员变量的对象
        val observersObject = mObservers[this]
        //得到map对象的class
        val classOfMap: Class<*> = observersObject.javaClass
        //获取到mObservers == map的get方法
        val methodGet = classOfMap.getDeclaredMethod("get", Any::class.java)
        methodGet.isAccessible = true
        //执行get方法
        val objectWrapperEntry = methodGet.invoke(observersObject, observer)

        //获取到这个Entry<k,v>中的v
        var objectWrapper: Any? = null
        if (objectWrapperEntry is Map.Entry<*, *>) {
            objectWrapper = objectWrapperEntry.value
        }
        objectWrapper ?: throw NullPointerException("Wrapper can not be bull!")
        //得到这个对象所对应的class，再得到最后的lastVersion
        val classOfObserverWrapper: Class<*> = objectWrapper.javaClass.superclass
        val LastVersion =
            classOfObserverWrapper.getDeclaredField("mLastVersion")
        LastVersion.isAccessible = true

        //获取到LiveData类中的mVersion成员变量
        val mVersionField = LiveData::class.java.getDeclaredField("mVersion")
        mVersionField.isAccessible = true
        //获取到mVersion的值  set到mLastVersion中
        val mVersionValue = mVersionField.get(this)
        LastVersion[objectWrapper] = mVersionValue
    }


    /**
     * 直接注册观察者，可收到注册前最近一次的数据
     */
    fun observeDirectly(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }

    /**
     * 注册后只接收之后发送的数据
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // While the owner is already started, registration delivers synchronously; mark LiveData as
        // dispatching so that delivery is held back until the version is synced.
        val dispatchingField = try {
            LiveData::class.java.getDeclaredField("mDispatchingValue").apply { isAccessible = true }
        } catch (e: Exception) {
            null
        }
        // If the field cannot be found nothing is toggled; if a dispatch is already running, the
        // flag is left alone so that dispatch still clears it.
        val wasDispatching = dispatchingField?.getBoolean(this) ?: true
        if (!wasDispatching) dispatchingField?.setBoolean(this, true)
        try {
            super.observe(owner, observer)
        } finally {
            if (!wasDispatching) dispatchingField?.setBoolean(this, false)
        }
        try {
            // Failures are only printed; the observer stays registered and may then receive the
            // value set before it registered.
            syncLastVersion(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
