package com.zalratec.epic.fixed.util

/**
 * The fixed reader's saved settings, handed to HtmlFormatter with each page.
 */
class Config
