/*
 * A reference to a resource that also carries an optional title and fragment id. Reading the
 * resource pushes a non-null title onto it. The href gains a '#fragment' suffix only when the
 * fragment id is not blank.
 */
package epub;

import common.ObjectUtils;

import java.io.Serializable;

public class ResourceReference extends Reference implements Serializable {
	private static final long serialVersionUID = 3918155020095190080L;
	
	private String title;
	private String fragmentId;

	@Deprecated
	public ResourceReference(Resource resource) {
		this(resource, null);
	}

	public ResourceReference(Resource resource, String title) {
		this(resource, title, null);
	}

	public ResourceReference(Resource resource, String title, String fragmentId) {
		super(resource);
		this.title = title;
		this.fragmentId = fragmentId;
	}

	@Override
	public Resource getResource() {
		// This is a side effect. Each call overwrites the shared Resource's title, and a null
		// title leaves it untouched.
		if ((resource != null) && (title != null)) {
			resource.setTitle(title);
		}
		return resource;
	}

	@Override
	public void setResource(Resource resource) {
		// Replacing the resource through the plain setter clears any fragment id, because it
		// passes null.
		setResourceWithFragment(resource, null);
	}

	public String getHref() {
		// This requires a non-null resource. For example, href 'ch1.html' with fragment 'p2' gives
		// 'ch1.html#p2'.
		if (ObjectUtils.isBlank(fragmentId)) {
			return resource.getHref();
		} else {
			return resource.getHref() + "#" + fragmentId;
		}
	}

	public String getFragmentId() {
		return fragmentId;
	}


	public String getTitle() {
		return title;
	}

	public void setFragmentId(String fragmentId) {
		this.fragmentId = fragmentId;
	}

	public void setResourceWithFragment(Resource resource, String fragmentId) {
		super.setResource(resource);
		this.fragmentId = fragmentId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
