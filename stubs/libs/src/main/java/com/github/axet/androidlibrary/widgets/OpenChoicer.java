/*
 * Stand-in for axet android-library's OpenChoicer (JitPack only, not served): the file chooser's
 * result handlers.
 */
package com.github.axet.androidlibrary.widgets;

import android.content.Intent;

public class OpenChoicer {
    public void onActivityResult(int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
    }
}
