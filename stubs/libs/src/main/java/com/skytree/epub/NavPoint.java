/*
 * Stand-in for SkyEpub's NavPoint (com.skytree.epub, a commercial SDK on no registry): one entry of
 * the book's table of contents (the NCX), with the spine item (page) it points at.
 */
package com.skytree.epub;

public class NavPoint {
    public String text;
    public int chapterIndex;

    public NavPoint(String text, int chapterIndex) {
        this.text = text;
        this.chapterIndex = chapterIndex;
    }
}
