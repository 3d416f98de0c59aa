/*
 * Wraps either a java.util.zip.ZipEntry or a ZipEntryInfo and answers name, size and directory
 * queries from whichever it holds. The typed constructors skip the type check; the Object
 * constructor runs it at once, and each query runs it again.
 */
package app.zip;

import androidx.annotation.NonNull;

import java.util.zip.ZipEntry;

public class ZipEntryWrapper {
    @NonNull
    public final Object entry;

    /**
     * A reference whose static type is Object lands here even when it holds a ZipEntry, so the
     * check throws RuntimeException for any other class.
     */
    public ZipEntryWrapper(@NonNull Object entry) {
        this.entry = entry;
        checkEntryType();
    }

    public ZipEntryWrapper(@NonNull ZipEntry zipEntry) {
        this.entry = zipEntry;
    }

    public ZipEntryWrapper(@NonNull ZipEntryInfo entryInfo) {
        this.entry = entryInfo;
    }

    public void checkEntryType() {
        if (!(entry instanceof ZipEntry || entry instanceof ZipEntryInfo)) {
            throw new RuntimeException("使用了不支持的类");
        }
    }

    /**
     * Casts without checking, so calling it on a wrapped ZipEntry throws ClassCastException;
     * getZipEntry fails the same way on a wrapped ZipEntryInfo.
     */
    public ZipEntryInfo getEntryInfo() {
        return (ZipEntryInfo) this.entry;
    }

    public String getName2() {
        checkEntryType();
        if (entry instanceof ZipEntry) {
            return ((ZipEntry) entry).getName();
        }
        if (entry instanceof ZipEntryInfo) {
            return ((ZipEntryInfo) entry).getName();
        }
        return null;
    }

    public long getSize2() {
        checkEntryType();
        if (entry instanceof ZipEntry) {
            return ((ZipEntry) entry).getSize();
        }
        if (entry instanceof ZipEntryInfo) {
            return ((ZipEntryInfo) entry).getSize();
        }
        return -1;
    }

    public ZipEntry getZipEntry() {
        return (ZipEntry) this.entry;
    }

    public boolean isDirectory2() {
        checkEntryType();
        if (entry instanceof ZipEntry) {
            return ((ZipEntry) entry).isDirectory();
        }
        if (entry instanceof ZipEntryInfo) {
            return ((ZipEntryInfo) entry).isDirectory();
        }
        return true;
    }
}
