/*
 * Reads JSON text one character at a time from a UTF-8 reader, with room to push back a single
 * character, and turns each value into Java objects. Objects and arrays recurse: nextValue hands
 * the tokenizer to the DataObject or JsonList constructor, which calls nextValue again for each
 * element.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Liest JSON-Werte aus einem Stream (UTF-8). Objekte werden zu DataObject, Arrays zu JsonList,
 * Zahlen zu Integer, Long oder Double; ein Wort ohne Anführungszeichen bleibt Text.
 */
public class JsonTokenizer {
	private final Reader reader;
	/** zurückgelegtes Zeichen, -2 = keins */
	private int back = -2;

	public JsonTokenizer(InputStream in) {
		this.reader = new InputStreamReader(in, Charset.forName("UTF-8"));
	}

	/** Nächstes Zeichen, -1 am Ende. */
	int next() {
		// -2 marks an empty slot because -1 already means end of input and must be returnable from
		// the slot.
		int c = back;
		if (c != -2) {
			back = -2;
			return c;
		}
		try {
			return reader.read();
		} catch (IOException e) {
			// Wrapped unchecked so the parsing methods need no throws clause.
			throw new RuntimeException(e);
		}
	}

	void back(int c) {
		back = c;
	}

	/** Nächstes Zeichen, das kein Leerraum ist. */
	int nextClean() {
		int c;
		do {
			c = next();
		} while (c >= 0 && c <= ' ');
		return c;
	}

	RuntimeException error(String message) {
		return new IllegalArgumentException("JSON: " + message);
	}

	/** Nächster Wert: Objekt, Array, Text, Zahl, Boolean oder null. */
	public Object nextValue() {
		int c = nextClean();
		if (c == '{' || c == '[') {
			// The bracket is pushed back because the constructors begin by reading it again, as
			// JsonList's and JsonMap's do.
			back(c);
			return c == '{' ? new DataObject(this) : new JsonList(this);
		}
		if (c == '"') {
			return nextString();
		}
		StringBuffer sb = new StringBuffer();
		// A bare value runs until whitespace, a structural character or a quote, and that stopping
		// character is pushed back for the caller.
		while (c > ' ' && ",:]}\"[{".indexOf(c) < 0) {
			sb.append((char) c);
			c = next();
		}
		back(c);
		String s = sb.toString();
		// Reached when the next character is structural or the input has ended, as in "[,]" or a
		// trailing comma.
		if (s.length() == 0) {
			throw error("Wert erwartet");
		}
		if (s.equals("true") || s.equals("false")) {
			return Boolean.valueOf(s);
		}
		if (s.equals("null")) {
			return null;
		}
		try {
			// A decimal point or an exponent gives a Double, e.g. "1e3" becomes 1000.0.
			if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
				return Double.valueOf(s);
			}
			long l = Long.parseLong(s);
			// 42 fits an int and becomes Integer, while 5000000000 does not survive the cast and
			// stays Long.
			return l == (int) l ? (Object) Integer.valueOf((int) l) : Long.valueOf(l);
		} catch (NumberFormatException e) {
			// Any other word, such as "abc" or a number too large for a long, is returned as text.
			return s;
		}
	}

	/** Text bis zum schließenden Anführungszeichen, mit Escapes. */
	private String nextString() {
		StringBuffer sb = new StringBuffer();
		for (int c = next(); c != '"'; c = next()) {
			if (c < 0) {
				throw error("Text nicht beendet");
			}
			if (c == '\\') {
				c = next();
				switch (c) {
				case 'b': c = '\b'; break;
				case 'f': c = '\f'; break;
				case 'n': c = '\n'; break;
				case 'r': c = '\r'; break;
				case 't': c = '\t'; break;
				case 'u':
					char[] hex = new char[4];
					for (int i = 0; i < 4; i++) {
						hex[i] = (char) next();
					}
					c = Integer.parseInt(new String(hex), 16);
					break;
				// Characters without a mapping, such as a quote, a backslash or a slash, are taken
				// literally.
				default:
					break;
				}
			}
			sb.append((char) c);
		}
		return sb.toString();
	}
}
