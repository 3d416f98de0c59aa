/*
 * Extension helpers for Fragment that cover strings, inflation, child-fragment switching, activity
 * launches and toasts. showChildFragment swaps children by hide and show, which keeps their
 * instances alive. replaceChildFragment builds a fresh instance on every call and can put it on
 * the back stack.
 */
package app.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import android.content.Intent

/**
 * 获取Activity里的字符串
 */
inline fun Fragment.getFragmentString(id:Int):String{
    // requireActivity throws when the fragment is not attached.
    return requireActivity().getString(id)
}

fun Fragment.inflateLayout(layoutId:Int,rootView: ViewGroup?=null):View{
    val inflate = layoutInflater.inflate(layoutId, rootView, false)
    return inflate
}

fun Fragment.showChildFragment(containerViewId: Int, fragment: Fragment) {
    //启动事务
    val ft = childFragmentManager.beginTransaction()
    //把所有fragment都隐藏掉
    childFragmentManager.fragments.forEach {
            // Every child is hidden, including the target if it is already added; the show below
            // then undoes that for the target.
            ft.hide(it)
    }
    when(fragment.isAdded){
        true -> ft.show(fragment)
        else -> ft.add(containerViewId, fragment)
    }
    // This runs synchronously and does not check saved state, so it can run after
    // onSaveInstanceState without throwing.
    ft.commitNowAllowingStateLoss()
}

fun Fragment.replaceChildFragment(containerViewId: Int, clazz: Class<out Fragment>,addToBackStack:Boolean=true) {
    //启动事务
    val ft = childFragmentManager.beginTransaction()

    val tag = clazz.canonicalName
    // A new instance is made on every call, and activity!! throws when the fragment is detached.
    val fragment = childFragmentManager.fragmentFactory.instantiate(activity!!.classLoader, tag!!)
    ft.replace(containerViewId, fragment)
    ft.setReorderingAllowed(true)
    if (addToBackStack){
        // The canonical class name becomes the back stack entry name.
        ft.addToBackStack(tag)
    }

    // commit is scheduled asynchronously, unlike the commitNow call in showChildFragment.
    ft.commit()
}

/**
 * 扩展函数：带参数跳转
 */
fun Fragment.startActivityWithExtras(targetActivity: Class<out AppCompatActivity>, bundle: Bundle? = null) {
    try {
        val intent = Intent(requireActivity(), targetActivity)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    } catch (e: Exception) {
        // Any exception is caught, not only a missing activity, and it is only logged.
        e.printStackTrace()
    }
}

fun Fragment.showToast(msg:String){
    if (msg.isNotEmpty())
    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
}
