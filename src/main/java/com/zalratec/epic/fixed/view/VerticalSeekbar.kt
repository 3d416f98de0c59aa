/*
 * Declares no members, so it draws and responds exactly as the inherited AppCompatSeekBar.
 */
package com.zalratec.epic.fixed.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class VerticalSeekbar(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs)
