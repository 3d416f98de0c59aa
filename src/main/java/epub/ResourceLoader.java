package epub;

import java.io.IOException;
import java.io.InputStream;

/** Opens a book's files by href. */
public interface ResourceLoader {
	InputStream getInputStream(String href) throws IOException;
}
