/*
 * Stand-in for FBReader's ZLViewEnums (org.geometerplus.zlibrary, not on any Maven registry): the
 * page-turn animations and the page index the PDF reader names.
 */
package org.geometerplus.zlibrary.core.view;

public interface ZLViewEnums {
    enum PageIndex { previous, current, next }

    enum Animation { none, curl, slide }
}
