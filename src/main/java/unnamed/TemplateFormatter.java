package unnamed;

/**
 * Formatiert Vorlagen, deren durch '@' getrennte Teile mit einem
 * Platzhalterzeichen (X, Y oder Z) beginnen. Jeder Platzhalter wird durch den
 * entsprechenden Wert ersetzt, andere Zeichen an dieser Stelle entfallen.
 * @see Checksum
 */
public class TemplateFormatter {
	private char[] placeholders;

	private String[] data;

    public TemplateFormatter(String template) {
        String[] data = Checksum.split(template, '@', 'c');
        this.placeholders = new char[data.length];
        this.data = data;

        // data[0] is the text before the first '@' and has no placeholder. Every later part must
        // be non-empty because its first character is taken.
        for (int i = 1; i < this.data.length; i++) {
            this.placeholders[i] = this.data[i].charAt(0);
            this.data[i] = this.data[i].substring(1);
        }
    }

    public String format(int x, int y, int z) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.data[0]);

        // For example, "t@X/@Yz" with x=3 and y=4 gives "t3/4z". A part starting with another
        // character loses that character.
        for (int i = 1; i < this.data.length; i++) {
            char placeholder = this.placeholders[i];
            if (placeholder == 'X') {
                buffer.append(x);
            } else if (placeholder == 'Y') {
                buffer.append(y);
            } else if (placeholder == 'Z') {
                buffer.append(z);
            }
            buffer.append(this.data[i]);
        }

        return buffer.toString();
    }
}
