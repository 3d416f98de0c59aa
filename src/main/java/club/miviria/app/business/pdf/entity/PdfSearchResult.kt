/*
 * Carries one search hit, with its matched text, query, page, book and chapter, as a Serializable
 * value.
 */
package club.miviria.app.business.pdf.entity

import java.io.Serializable

class PdfSearchResult(
    var resultText: String = "",
    var query: String = "",
    var pageIndex: Int = 0,
    var bookName: String = "",
    var chapterName: String = ""
) : Serializable
