/*
 * An Exception subclass that carries only a message string.
 */
package com.zalratec.epic.epub.reflow.help.lib.webdav

class WebDavException(msg: String) : Exception(msg)
