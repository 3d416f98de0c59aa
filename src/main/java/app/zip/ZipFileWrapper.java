package app.zip;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A zip file whose entries are handed out as ZipEntryWrapper.
 */
public class ZipFileWrapper {
    private final ZipFile zipFile;

    public ZipFileWrapper(File file) throws IOException {
        this.zipFile = new ZipFile(file);
    }

    /** The entry with that name, or null when there is none. */
    public ZipEntryWrapper getEntry(String name) {
        ZipEntry entry = zipFile.getEntry(name);
        return entry == null ? null : new ZipEntryWrapper(entry);
    }

    public InputStream getInputStream(ZipEntryWrapper entry) throws IOException {
        return zipFile.getInputStream(entry.getZipEntry());
    }

    public void close() throws IOException {
        zipFile.close();
    }

    @Override
    public String toString() {
        return zipFile.getName();
    }
}
