/*
 * Extension helpers for Activity and AppCompatActivity that cover window brightness, screen size,
 * the soft keyboard, layout inflation, fragment switching, activity launches and centered toasts.
 * Each function works only on its receiver's window, resources or fragment manager, and none keeps
 * state between calls. The window stores brightness as a fraction, and these helpers expose it on
 * a 0–255 scale, so setScreenBrightness and getScreenBrightness convert through the same factor.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galranix.R
import kotlin.math.roundToInt

/**
 * 获取当前屏幕亮度
 */
fun AppCompatActivity.getScreenBrightness(): Int {
    val lp = window.attributes
    // Back on the setter's 0–255 scale; -1 while the window follows the system brightness.
    return if (lp.screenBrightness < 0) -1 else (lp.screenBrightness * 255).roundToInt()
}

/**
 * 获取屏幕尺寸
 */
fun Activity.getScreenSize(): Pair<Int, Int> {
    // The pair holds pixel width first, then height, read from the resources' current display
    // metrics.
    val metrics = resources.displayMetrics
    return Pair(metrics.widthPixels, metrics.heightPixels)
}

/**
 * 隐藏软键盘
 */
fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // It asks to hide only when an input method is active; the token passed is null when no view
    // has focus.
    if (inputMethodManager.isAcceptingText) {
        inputMethodManager.hideSoftInputFromWindow(
            currentFocus?.windowToken,
            0
        )
    }
}

fun AppCompatActivity.inflateLayout(layoutId:Int,rootView: ViewGroup?=null):View{
    // attachToRoot is false, so the parent only supplies layout params and the caller must add the
    // returned view itself.
    val inflate = layoutInflater.inflate(layoutId, rootView, false)
    return inflate
}

/**
 * 检查键盘是否显示
 */
fun AppCompatActivity.isKeyboardVisible(): Boolean {
    val rect = Rect()
    val decorViewHeight = window.decorView.height
    window.decorView.getWindowVisibleDisplayFrame(rect)
    val visibleHeight = rect.bottom
    // A gap of more than 15 % of the decor height is the keyboard; a navigation bar is smaller.
    // Decor 2000 with frame bottom 1200 returns true, with frame bottom 1880 false.
    return decorViewHeight - visibleHeight > decorViewHeight * 0.15
}

/**
 * 设置屏幕亮度
 */
fun AppCompatActivity.setScreenBrightness(brightness: Int) {
    window.attributes = window.attributes.apply {
        // The value is divided by 255 to get the window's 0–1 fraction, so 128 gives about 0.502.
        // Assigning window.attributes back is what applies the change to the window.
        screenBrightness = brightness.toFloat() / 255
    }
}

fun AppCompatActivity.showFragment(containerViewId: Int, clazz: Class<out Fragment>) {
    //启动事务
    val transaction = supportFragmentManager.beginTransaction()
    // The canonical class name is both the tag and the class name for the factory, so repeated
    // calls with the same class reuse the instance added first.
    val tag = clazz.canonicalName

    //先在当前管理器查找该fragment
    var fragment = supportFragmentManager.findFragmentByTag(tag)
    //如果为null则说明是首次添加该fragment
    if (fragment == null) {
        // On the first call for this class, the factory builds the fragment by name, and it is
        // added under the tag in the same transaction that shows it.
        fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, tag!!)
        transaction.add(containerViewId, fragment, tag)
    }

    //把其他的fragment先隐藏起来
    supportFragmentManager.fragments.takeIf { it.isNotEmpty() }?.let { focusFragments ->
        focusFragments.forEach {
            // Other fragments are hidden rather than removed, so their state survives switching
            // back.
            if (it.tag != tag) {
                transaction.hide(it)
            }
        }
    }

    //显示真正需要显示的
    transaction.show(fragment)

    fragment.arguments
    //立即提交
    transaction.commitNow()
}

/**
 * 扩展函数：带参数跳转
 */
fun AppCompatActivity.startActivityWithExtras(targetActivity: Class<out AppCompatActivity>, bundle: Bundle? = null) {
    try {
        val intent = Intent(this, targetActivity)
        bundle?.let { intent.putExtras(it) }
        // fromWhere carries the caller's simple class name to the new activity. It is set after
        // the bundle, so it overrides a same-named extra.
        intent.putExtra("fromWhere",this::class.java.simpleName)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // A missing target only prints the stack trace, and the caller is not told.
        e.printStackTrace()
    }
}

/**
 * 短时
 */
fun AppCompatActivity.showShortToast(msg:String){
    // An empty message shows nothing.
    if (msg.isNotEmpty()){
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER,0,0)
        toast.show()
    }
}

/**
 * 短时上移50像素提示框
 */
fun AppCompatActivity.showCustomToast(msg:String){
    if (msg.isNotEmpty()){
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        // CENTER gravity with x and y offsets of 50 moves the toast away from the exact center.
        toast.setGravity(Gravity.CENTER,50,50)
        // For plain text toasts the view can be null on newer platform versions, and then every ?.
        // call below is skipped.
        toast.view?.setPadding(10,10,10,10)
        toast.view?.setBackgroundResource(R.drawable.shape_black_toast)
        val messageTextView = toast.view?.findViewById<TextView>(android.R.id.message)
        messageTextView?.let {
            messageTextView.setTextColor(Color.WHITE)
            messageTextView.textSize = 14f
        }
        toast.show()
    }
}
