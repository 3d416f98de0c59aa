/*
 * A catalogue row holding a chapter's title and id, with a mutable selection flag.
 */
package club.miviria.app.entity

import com.google.errorprone.annotations.Keep

@Keep
data class BookCatalogueEntity(
    val title: String,
    val chapterId: String,
    var isSelected: Boolean = false
)
