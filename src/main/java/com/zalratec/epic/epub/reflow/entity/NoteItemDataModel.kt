/*
 * Wraps one NoteDataModel together with a Long id.
 */
package com.zalratec.epic.epub.reflow.entity

import androidx.annotation.Keep

@Keep
data class NoteItemDataModel(
    val id: Long,
    val note: NoteDataModel,
)
