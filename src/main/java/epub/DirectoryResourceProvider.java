/*
 * Opens files named by an href relative to a base directory and refuses any href that resolves
 * outside that directory. Both paths are canonicalized before the containment test, so '..'
 * segments are resolved first.
 */
package epub;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the contents of files from a directory.
 * 
 */
public class DirectoryResourceProvider implements ResourceLoader {
	public String directory;

	public DirectoryResourceProvider(String directory) {
		this.directory = directory;
	}
	
	public DirectoryResourceProvider(File file) {
		this.directory = file.getPath();
	}

	@Override
	public InputStream getInputStream(String href) throws IOException {
		File base = new File(directory, ".").getCanonicalFile();
		File file = new File(directory, href).getCanonicalFile();
		if (!isInside(base, file)) {
			throw new FileNotFoundException("Entry " + href + " is outside of " + directory);
		}
		return new FileInputStream(file);
	}

	private static boolean isInside(File base, File file) {
		String basePath = base.getPath();
		String filePath = file.getPath();
		if (filePath.equals(basePath)) {
			return true;
		}
		// Appending a separator keeps a sibling such as /books2 from matching a base of /books by
		// plain prefix. A base that already ends in a separator, such as a filesystem root, is
		// used as is.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}

}
