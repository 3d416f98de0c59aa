/*
 * execSql throws UnsupportedOperationException on every call, and isWriteAheadLogging returns
 * false for any database; neither reads its arguments.
 */
package sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseCompat {
	@JvmStatic
	fun execSql(database: SupportSQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") args: Array<Any?>?) {
		throw UnsupportedOperationException()
	}

	@JvmStatic
	fun isWriteAheadLogging(database: SupportSQLiteDatabase): Boolean {
		return false
	}
}
