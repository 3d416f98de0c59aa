/*
 * Callbacks notified as SearchHistory entries are added or deleted.
 */
package app.callback2

import app.db.entity.SearchHistory

interface SearchHistoryListener {

    fun onAdded(searchHistory: SearchHistory)

    fun onDeleted(searchHistory: SearchHistory)
}
