/*
 * TextWatcher whose three callbacks do nothing, so subclasses override only the ones they use,
 * such as afterTextChanged.
 */
package app.util6

import android.text.Editable
import android.text.TextWatcher

abstract class TextWatcherAdapter: TextWatcher {
    override fun afterTextChanged(editable: Editable) = Unit
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit
}
