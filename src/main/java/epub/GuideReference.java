package epub;

/**
 * A guide entry: a resource with its type (e.g. "cover", "toc") and a title.
 */
public class GuideReference extends ResourceReference {
	private static final long serialVersionUID = 1L;
	private final String type;

	public GuideReference(Resource resource, String type, String title) {
		super(resource, title);
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
