package epub;

import java.io.Serializable;

/**
 * A file of a book, by its href inside the book, with a title.
 */
public class Resource implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String href;
	private String title;

	public Resource(String href) {
		this.href = href;
	}

	public String getHref() {
		return href;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
