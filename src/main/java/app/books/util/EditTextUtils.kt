/*
 * Registers a TextWatcher on the EditText that hands the field's full text to the optional
 * callback after every change.
 */
package app.books.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addTextChangedCallback(callback: ((String) -> Unit)? = null) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Reads the field's own text, not the editable argument; with a null callback the
            // watcher stays registered but does nothing.
            callback?.invoke(text.toString())
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}
