package com.zalratec.epic.epub.reflow.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An online read-aloud engine; built-in engines have negative ids.
 */
@Entity(tableName = "httpTTS")
data class HttpTtsEntity(
    @PrimaryKey
    var id: Long = System.currentTimeMillis(),
    var name: String? = null,
    var url: String? = null,
    var contentType: String? = null,
    var concurrentRate: String? = null,
    var loginUrl: String? = null,
    var loginUi: String? = null,
    var header: String? = null,
    var jsLib: String? = null,
    var enabledCookieJar: Boolean? = null,
    var loginCheckJs: String? = null,
    var lastUpdateTime: Long = System.currentTimeMillis(),
)
