/*
 * Holds a subset of a book source's fields, with helpers for a display label and for editing a
 * group list kept in one string. Equality and hashing use only bookSourceUrl, so two parts with
 * the same URL count as duplicates in sets and maps, whatever their other fields hold.
 */
package app.book

import android.text.TextUtils

import com.zalratec.epic.epub.reflow.db.AppDatabaseHolder
import com.zalratec.epic.epub.reflow.db.BookSource

import app.util6.splitToArray

import config.SeparatorConfig

/**
 *  desc   : 书源实体类的部分字段
 */
data class BookSourcePart(
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
    var customOrder: Int = 0,
    var enabled: Boolean = true,
    var enabledExplore: Boolean = true,
    var hasLoginUrl: Boolean = false,
    var lastUpdateTime: Long = 0,
    var respondTime: Long = 180000,
    var weight: Int = 0,
    var hasExploreUrl: Boolean = false,
) {

    /**
     * Each read runs a fresh DAO lookup by bookSourceUrl; nothing is cached on this object.
     */
    val bookSource: BookSource?
        get() = AppDatabaseHolder.getDatabase().getBookSourceDao().getBookSource(bookSourceUrl)

    /**
     * Example: name "A" with group "x" gives "A (x)"; a null or blank group gives just "A".
     */
    fun getDisplayName(): String {
        if (bookSourceGroup.isNullOrBlank()) {
            return bookSourceName
        }
        return String.format("%s (%s)", bookSourceName, bookSourceGroup)
    }

    fun removeGroups(groups: String) {
        if (bookSourceGroup != null) {
            // Groups are split with the configured separator but joined back with a comma, and the
            // HashSet drops duplicates without keeping the original order.
            val list = bookSourceGroup!!.splitToArray(SeparatorConfig.groupSeparator())
            val oldGroupsH = list.toHashSet()
            val removeH = groups.splitToArray(SeparatorConfig.groupSeparator()).toSet()
            oldGroupsH.removeAll(removeH)
            bookSourceGroup = TextUtils.join(",", oldGroupsH)
        }
    }

    fun addGroups(groups: String) {
        if (bookSourceGroup != null) {
            val list = bookSourceGroup!!.splitToArray(SeparatorConfig.groupSeparator())
            val array = list.toHashSet()
            array.addAll(groups.splitToArray(SeparatorConfig.groupSeparator()))
            bookSourceGroup = TextUtils.join(",", array)
        }
        // Reached with a null group, which skips the merge above, or with a result still blank
        // after it; the input string is then stored unsplit.
        if (bookSourceGroup.isNullOrBlank()) {
            bookSourceGroup = groups
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is BookSourcePart) {
            return other.bookSourceUrl == bookSourceUrl
        }
        return false
    }

    override fun hashCode(): Int {
        return bookSourceUrl.hashCode()
    }
}
