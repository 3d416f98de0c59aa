/*
 * Stand-in for axet android-library's CacheImagesAdapter (JitPack only, not served): cacheClear,
 * which clears the library's image cache; no image cache is kept here, so it has nothing to clear.
 */
package com.github.axet.androidlibrary.widgets;

import android.content.Context;

public class CacheImagesAdapter {
    public static void cacheClear(Context context) {
    }
}
