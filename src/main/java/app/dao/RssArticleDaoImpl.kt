/*
 * Runs the RssArticleDao statements on rssArticles and rssReadRecords as raw SQL. Writes go
 * through write, which gives each statement its own transaction, and values supplies an article's
 * fields in COLUMNS order. Reads go through articles, which maps rows to RssArticle.
 * getArticlesWithRead joins read records onto articles and returns a Room flow over both tables.
 */
package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.rss.RssArticle
import app.rss.RssReadRecord
import java.util.concurrent.Callable

/**
 * RssArticleDao over rssArticles and rssReadRecords; rows are read by column name, read only where
 * the query selects it.
 */
class RssArticleDaoImpl(private val db: RoomDatabase) : RssArticleDao {

    override fun delete(origin: String) = write("delete from rssArticles where origin = ?", origin)

    /**
     * Limited to one origin and sort. With order 100, articles ordered 99 and lower are removed
     * and 100 is kept.
     */
    override fun deleteOlderArticles(origin: String, sort: String, order: Long) =
        write("delete from rssArticles where origin = ? and sort = ? and `order` < ?", origin, sort, order)

    override fun getByOriginAndLink(origin: String, link: String) =
        articles("select * from rssArticles where origin = ? and link = ?", origin, link).firstOrNull()

    override fun getArticlesWithRead(origin: String, sort: String) =
        CoroutinesRoom.createFlow(db, false, arrayOf("rssArticles", "rssReadRecords"), Callable {
            // The left join keeps articles that have no read record, and ifNull gives them read 0.
            // Articles are matched to records by link.
            articles(
                """select t1.link, t1.sort, t1.origin, t1.`order`, t1.title, t1.content, t1.description, t1.image,
                t1.pubDate, t1.variable, ifNull(t2.read, 0) as read from rssArticles as t1 left join rssReadRecords as t2
                on t1.link = t2.record where origin = ? and sort = ? order by `order` desc""", origin, sort
            )
        })

    /**
     * Each article gets its own write and so its own transaction. The origin and link after values
     * fill the WHERE placeholders.
     */
    override fun updateArticles(vararg articles: RssArticle) = articles.forEach {
        write("UPDATE OR ABORT `rssArticles` SET ${COLUMNS.joinToString(",") { c -> "`$c` = ?" }} WHERE `origin` = ? AND `link` = ?", *values(it), it.origin, it.link)
    }

    override fun insertReadRecords(vararg readRecords: RssReadRecord) = readRecords.forEach {
        // A record that clashes with a stored one on a unique key is skipped, so the stored read
        // value stays.
        write("INSERT OR IGNORE INTO `rssReadRecords` (`record`,`read`) VALUES (?,?)", it.record, it.read)
    }

    override fun insertArticles(vararg articles: RssArticle) = articles.forEach {
        // An article that clashes with a stored row on a unique key replaces that row.
        write("INSERT OR REPLACE INTO `rssArticles` (${COLUMNS.joinToString(",") { c -> "`$c`" }}) VALUES (${COLUMNS.joinToString(",") { "?" }})", *values(it))
    }

    private fun write(sql: String, vararg args: Any?) = db.runInTransaction { db.openHelper.writableDatabase.execSQL(sql, args) }

    /**
     * Must match the order of COLUMNS, since both insert and update bind these values by position.
     */
    private fun values(a: RssArticle) =
        arrayOf<Any?>(a.origin, a.sort, a.title, a.order, a.link, a.pubDate, a.description, a.content, a.image, a.variable)

    private fun articles(sql: String, vararg args: Any): MutableList<RssArticle> =
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            fun str(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
            generateSequence {
                // origin, sort, title and link are required, and a NULL in any of them throws. The
                // plain selects have no read column, so getColumnIndex returns -1 and read is
                // false.
                if (!c.moveToNext()) null else RssArticle(
                    str("origin")!!, str("sort")!!, str("title")!!, c.getLong(c.getColumnIndexOrThrow("order")), str("link")!!,
                    str("pubDate"), str("description"), str("content"), str("image"), str("variable"),
                    c.getColumnIndex("read").let { it >= 0 && c.getInt(it) != 0 }
                )
            }.toMutableList()
        }

    companion object {
        private val COLUMNS = listOf("origin", "sort", "title", "order", "link", "pubDate", "description", "content", "image", "variable")
    }
}
