package com.zalratec.epic.fixed.util

import android.content.Context
import java.net.ServerSocket

object ConfigLoader {

    fun loadConfig(context: Context): Config? = Config()

    /**
     * The given port when it is free, else one the system picks.
     */
    fun resolvePort(port: Int): Int =
        runCatching { ServerSocket(port).use { it.localPort } }.getOrElse { ServerSocket(0).use { it.localPort } }
}
