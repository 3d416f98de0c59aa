package com.zalratec.epic.epub.reflow.db

import androidx.room.Entity

/**
 * A quick-insert key of the editor keyboard, ordered by serialNo.
 */
@Entity(tableName = "keyboardAssists", primaryKeys = ["type", "key"])
data class KeyboardAssist(
    var type: Int = 0,
    var key: String? = "",
    var value: String? = "",
    var serialNo: Int = 0,
)
