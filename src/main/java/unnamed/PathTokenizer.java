/*
 * A cursor over path text, with its position shared among all methods and open to callers.
 * readFloat consumes one number and the separators after it, and finishNumber steps over a number
 * or a single letter.
 */
package unnamed;

/**
 * Reads the numbers and command letters of SVG path data from a position on.
 */
class PathTokenizer
{
	private final String text;
	int position;

	PathTokenizer(String text, int position)
	{
		this.text = text;
		this.position = position;
	}

	/** Skips white space and commas. */
	void skipWhitespace()
	{
		while (position < text.length()
			&& (Character.isWhitespace(text.charAt(position)) || text.charAt(position) == ',')) {
			position++;
		}
	}

	/** Steps past the token at the position: a whole number, or else one character. */
	void finishNumber()
	{
		int end = numberEnd();
		// If no number starts here, for example at a command letter, the cursor advances by one so
		// a caller's loop never stalls.
		position = end > position ? end : position + 1;
	}

	/** Reads the next number; a malformed or missing one throws NumberFormatException. */
	float readFloat()
	{
		skipWhitespace();
		int start = position;
		position = numberEnd();
		// An empty substring, at a letter or at the end, makes parseFloat throw.
		float value = Float.parseFloat(text.substring(start, position));
		skipWhitespace();
		return value;
	}

	/** The end of the number at the position: sign, digits, one point, exponent. "1.5.5" ends at ".5". */
	private int numberEnd()
	{
		int n = text.length();
		int i = position;
		boolean point = false;
		if (i < n && (text.charAt(i) == '+' || text.charAt(i) == '-')) i++;
		while (i < n) {
			char c = text.charAt(i);
			if (c == '.' && !point) {
				point = true;
			} else if ((c == 'e' || c == 'E') && i > position) {
				point = true;
				if (i + 1 < n && (text.charAt(i + 1) == '+' || text.charAt(i + 1) == '-')) i++;
			} else if (c < '0' || c > '9') {
				break;
			}
			i++;
		}
		return i;
	}
}
