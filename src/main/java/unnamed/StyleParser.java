/*
 * Splits a CSS style string into trimmed name-value pairs, held in a HashMap for lookup by name.
 */
package unnamed;

import java.util.HashMap;

/**
 * The properties of a CSS style attribute such as "fill:#ff0000; stroke-width:2".
 */
class StyleParser
{
	private final HashMap properties = new HashMap();

	/** style may be null, giving no properties. */
	StyleParser(String style)
	{
		if (style != null) {
			String[] parts = style.split(";");
			for (int i = 0; i < parts.length; i++) {
				int colon = parts[i].indexOf(':');
				// Parts without a colon, or with an empty name before it, are skipped. Only the
				// first colon splits, so "a:b:c" gives a = b:c, and a repeated name keeps its last
				// value.
				if (colon > 0) {
					properties.put(parts[i].substring(0, colon).trim(), parts[i].substring(colon + 1).trim());
				}
			}
		}
	}

	String getProperty(String name)
	{
		return (String) properties.get(name);
	}
}
