/*
 * Text input layout that installs a focus listener on its edit text during construction.
 */
package club.miviria.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout

class CustomTextInputLayout : TextInputLayout {


    fun bindFocusListener(context: Context, attrs: AttributeSet?) {
        val editText = editText
        // Nothing happens when no edit text is attached yet; otherwise any focus listener set
        // earlier is replaced.
        if (editText != null) {
            // 焦点变化时不做处理
            editText.onFocusChangeListener =
                View.OnFocusChangeListener { _: View, _: Boolean -> }
        }

        val parent = parent
    }

    constructor(context: Context) : super(context) {
        bindFocusListener(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindFocusListener(context, attrs)
    }
}
