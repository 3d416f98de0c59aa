package com.zalratec.epic.fixed.util

/**
 * The fixed reader's settings handed to HtmlFormatter with each page; it carries none (HtmlFormatter
 * returns the page's HTML unchanged).
 */
class Config
