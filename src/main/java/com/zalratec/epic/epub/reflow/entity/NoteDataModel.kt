/*
 * Plain data holder for a note tied to a chapter span, with text, colour and identifier fields;
 * every field except type has a default, so callers can pass only type.
 */
package com.zalratec.epic.epub.reflow.entity

import androidx.annotation.Keep

@Keep
data class NoteDataModel(
    val type: Int,
    val chapterId: String = "",
    val startLocation: Int = 0,
    val endLocation: Int = 0,
    val pageIndex: Int = 0,
    var bookContent: String? = "",
    var noteContent: String = "",
    var highlightColor: String = "",
    val chapterName: String = "",
    var identifier: String? = null,
    var platform: String = "android",
    var updatedAt: Float? = null,
)
