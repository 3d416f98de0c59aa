/*
 * Stand-in for SkyEpub's NavPoints (com.skytree.epub, a commercial SDK on no registry): the book's
 * table of contents in order.
 */
package com.skytree.epub;

import java.util.ArrayList;
import java.util.List;

public class NavPoints {
    final List<NavPoint> list = new ArrayList<>();

    public int getSize() {
        return list.size();
    }

    public NavPoint getNavPoint(int index) {
        return list.get(index);
    }
}
