/*
 * A WebView subclass that overrides nothing and adds no members.
 */
package com.zalratec.epic.fixed.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class FolioWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
