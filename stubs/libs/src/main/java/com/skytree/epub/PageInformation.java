/*
 * Stand-in for SkyEpub's PageInformation (com.skytree.epub, a commercial SDK on no registry): where
 * the fixed-layout view stands, one spine item a page.
 */
package com.skytree.epub;

public class PageInformation {
    public int pageIndex;
    public int numberOfPagesInBook;

    public PageInformation(int pageIndex, int numberOfPagesInBook) {
        this.pageIndex = pageIndex;
        this.numberOfPagesInBook = numberOfPagesInBook;
    }
}
