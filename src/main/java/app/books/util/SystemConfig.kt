package app.books.util

import android.content.res.Configuration
import android.content.res.Resources

/**
 * 系统的配置信息类
 *
 * [systemConfiguration]
 */
val systemConfiguration: Configuration = Resources.getSystem().configuration

/**
 * 是否是暗黑模式
 */
val Configuration.isDarkMode get() = uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
