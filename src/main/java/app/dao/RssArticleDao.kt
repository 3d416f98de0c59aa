/*
 * Room queries for stored RSS articles, keyed by origin and sort, and for the read records that
 * are joined onto them by link.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import app.rss.RssArticle
import app.rss.RssReadRecord

@Dao
interface RssArticleDao {

    @Query("delete from rssArticles where origin = :origin")
    fun delete(origin: String)

    /**
     * Within one origin and sort, removes the rows whose order is below the given value.
     */
    @Query("delete from rssArticles where origin = :origin and sort = :sort and `order` < :order")
    fun deleteOlderArticles(origin: String, sort: String, order: Long)

    @Query("select * from rssArticles where origin = :origin and link = :link")
    fun getByOriginAndLink(origin: String, link: String): RssArticle?

    @Query("""select t1.link, t1.sort, t1.origin, t1.`order`, t1.title, t1.content, 
            t1.description, t1.image, t1.pubDate, t1.variable, ifNull(t2.read, 0) as read
        from rssArticles as t1 left join rssReadRecords as t2
        on t1.link = t2.record  where origin = :origin and sort = :sort
        order by `order` desc""")
    /**
     * The left join keeps articles that have no read record and reports read as 0 for them; the
     * join matches on link alone, and rows come newest order first.
     */
    fun getArticlesWithRead(
        origin: String,
        sort: String
    ): Flow<MutableList<RssArticle>>

    @Update
    fun updateArticles(vararg articles: RssArticle)

    /**
     * An existing read record is kept and the duplicate is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertReadRecords(vararg readRecords: RssReadRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArticles(vararg articles: RssArticle)

}
