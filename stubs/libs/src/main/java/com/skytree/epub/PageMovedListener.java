/*
 * Stand-in for SkyEpub's PageMovedListener (com.skytree.epub, a commercial SDK on no registry).
 */
package com.skytree.epub;

public interface PageMovedListener {
    void onPageMoved(PageInformation pageInformation);
}
