package com.zalratec.epic.epub.reflow.db

/**
 * A text replacement rule of the reader; TextReplaceConfig only carries them.
 */
class ReplaceRule
