/*
 * Stand-in for FBReader's ZLTextFixedPosition (org.geometerplus.zlibrary, not on any Maven registry).
 */
package org.geometerplus.zlibrary.text.view;

/**
 * Two positions at the same place are not equal() here; FBReader's ZLTextPosition.equals compares
 * them.
 */
public class ZLTextFixedPosition extends ZLTextPosition {
    public final int ParagraphIndex;
    public final int ElementIndex;
    public final int CharIndex;

    public ZLTextFixedPosition(int paragraphIndex, int elementIndex, int charIndex) {
        ParagraphIndex = paragraphIndex;
        ElementIndex = elementIndex;
        CharIndex = charIndex;
    }

    @Override
    public int getParagraphIndex() {
        return ParagraphIndex;
    }

    @Override
    public int getElementIndex() {
        return ElementIndex;
    }

    @Override
    public int getCharIndex() {
        return CharIndex;
    }
}
