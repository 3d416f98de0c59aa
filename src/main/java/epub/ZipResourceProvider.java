/*
 * Opens epub entries by href inside a zip file and wraps each entry stream in an EntryInputStream.
 * An href with no matching entry raises IllegalStateException rather than an IOException.
 */
package epub;

import androidx.annotation.NonNull;

import app.zip.ZipEntryWrapper;
import app.zip.ZipFileWrapper;

import java.io.IOException;
import java.io.InputStream;

public class ZipResourceProvider implements ResourceLoader {
	public final ZipFileWrapper zipFile;

	public ZipResourceProvider(ZipFileWrapper zipFile) {
		this.zipFile = zipFile;
	}

	@Override
	public InputStream getInputStream(@NonNull String href) throws IOException {
		ZipEntryWrapper entry = zipFile.getEntry(href);
		if (entry == null) {
			throw new IllegalStateException("Cannot find entry " + href + " in epub file " + zipFile);
		}
		InputStream in = zipFile.getInputStream(entry);
		return new EntryInputStream(in);
	}
}
