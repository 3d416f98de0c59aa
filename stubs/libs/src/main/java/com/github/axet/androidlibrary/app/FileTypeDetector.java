/*
 * Stand-in for axet android-library's FileTypeDetector (JitPack only, not served): its
 * DownloadInterrupted, which a book load throws when it is cancelled.
 */
package com.github.axet.androidlibrary.app;

public class FileTypeDetector {
    public static class DownloadInterrupted extends RuntimeException {
    }
}
