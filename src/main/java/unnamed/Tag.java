/*
 * Holds a tag key in an immutable public field.
 */
package unnamed;

/**
 * Ein Tag, nach dessen Schlüssel eine MatchRule sucht.
 */
public class Tag {
	public final String key;

	public Tag(String key) {
		this.key = key;
	}
}
