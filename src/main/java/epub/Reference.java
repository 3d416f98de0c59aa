/*
 * Holds a single book resource. The constructor and setResource store it as given, null included,
 * and getResource returns it.
 */
package epub;

import java.io.Serializable;

/**
 * Points at a resource of the book.
 */
public class Reference implements Serializable {
	private static final long serialVersionUID = 1L;
	protected Resource resource;

	public Reference(Resource resource) {
		this.resource = resource;
	}

	public Resource getResource() {
		return resource;
	}

	public void setResource(Resource resource) {
		this.resource = resource;
	}
}
