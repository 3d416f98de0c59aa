/*
 * Callback contract for book-item views: three click events pass the tapped entity and view, and
 * onSubmit carries form input.
 */
package app.book.listener

import android.view.View
import club.miviria.app.net.entity.BookItemEntity

interface BookItemListener {
    fun onPrimaryClick(bookEntity: BookItemEntity?, view: View)
    /**
     * Passwords arrive unvalidated as two separate strings, so comparing them is left to the
     * implementation.
     */
    fun onSubmit(password:String,rePassword:String,categorys:List<BookItemEntity>?,username:String?,idcard:String?,v:View)
    fun onSecondaryClick(bookEntity: BookItemEntity?, view: View)
    fun onDetailClick(bookEntity: BookItemEntity?, view: View)
}
