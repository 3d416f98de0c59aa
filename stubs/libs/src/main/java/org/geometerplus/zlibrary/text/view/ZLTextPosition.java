/*
 * Stand-in for FBReader's ZLTextPosition (org.geometerplus.zlibrary, not on any Maven registry): a
 * place in a book; for a PDF the paragraph index is the zero-based page.
 */
package org.geometerplus.zlibrary.text.view;

public abstract class ZLTextPosition {
    public abstract int getParagraphIndex();

    public abstract int getElementIndex();

    public abstract int getCharIndex();

    public boolean samePositionAs(ZLTextPosition p) {
        return getParagraphIndex() == p.getParagraphIndex() && getElementIndex() == p.getElementIndex() && getCharIndex() == p.getCharIndex();
    }
}
