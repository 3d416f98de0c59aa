package epub;

/**
 * A contributor's role in a book, by its MARC relator code (e.g. "aut").
 */
public enum Relator {
	AUTHOR("aut"),
	EDITOR("edt"),
	ILLUSTRATOR("ill"),
	TRANSLATOR("trl");

	private final String code;

	Relator(String code) {
		this.code = code;
	}

	/** The relator with that code, or null when there is none. */
	public static Relator byCode(String code) {
		for (Relator relator : values()) {
			if (relator.code.equalsIgnoreCase(code)) return relator;
		}
		return null;
	}
}
