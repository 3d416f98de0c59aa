/*
 * Stand-in for axet android-library's Storage (JitPack only, not served): the two static helpers
 * the PDF reader calls, for file and content URIs.
 */
package com.github.axet.androidlibrary.app;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import java.io.File;

public class Storage {
    public static File getFile(Uri u) {
        return new File(u.getPath());
    }

    public static boolean exists(Context context, Uri u) {
        if (ContentResolver.SCHEME_FILE.equals(u.getScheme())) return getFile(u).exists();
        try {
            context.getContentResolver().openInputStream(u).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
