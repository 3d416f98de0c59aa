package epub;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream of one entry of a book's file. */
public class EntryInputStream extends FilterInputStream {
	public EntryInputStream(InputStream in) {
		super(in);
	}
}
