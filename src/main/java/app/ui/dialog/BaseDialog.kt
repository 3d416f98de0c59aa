/*
 * Base for layout-driven dialogs: the constructor inflates the subclass's layout and calls
 * initViews, and subclasses attach the shared click listener, which forwards to an optional
 * ClickCallback and then dismisses.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

abstract class BaseDialog: Dialog {
    var listener:ClickCallback?=null
    constructor(context: Context):this(context,0)
    constructor(context: Context, themeResId: Int) : super(context, themeResId){
        // getLayoutId and initViews run inside the superclass constructor, so subclass fields with
        // initializers are not yet set here.
        val layoutId=getLayoutId()
        // An id of zero or less skips both setContentView and initViews.
        if(layoutId>0) {
            setContentView(layoutId)
            initViews()
        }
    }

    // Notifies the callback, then closes the dialog
    val clickListener=View.OnClickListener { view ->
        listener?.onClick(view)
        dismiss()
    }

    fun setClickCallback(listener: ClickCallback) {
        this.listener = listener
    }

    fun showDialog(){
        show()
    }

    abstract fun getLayoutId():Int
    open fun initViews(){

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }
}
