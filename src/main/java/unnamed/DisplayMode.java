package unnamed;

/**
 * Modes compare by identity. A flagged copy points to the root mode it came from.
 */
public class DisplayMode {

	/**
	 * NONE is null, and matches(null) is false.
	 */
	public static final DisplayMode NONE = null;
	public static final DisplayMode TRANSPARENT_OVERLAY = new DisplayMode("TransparentOverlay");
	public static final DisplayMode DISPLAY_AS_WIDGET = new DisplayMode("DisplayAsWidget");

	/**
	 * Erzeugt einen Klon des modus mit dem angegebenen Schalter.
	 * 
	 * @param flags
	 *            der neue Schalter
	 * @return einen Modus mit gleicher Darstellung, aber dem gesetzten Schalter
	 */
	public DisplayMode withFlags(int flags) {
	    // Zero flags return the same instance, with no copy made.
	    if (flags == 0) {
	        return this;
	    }
	    
		DisplayMode mode = new DisplayMode(null);
		// Parent is always the root, so chains stay one level deep. New flags replace the old ones
		// rather than combining with them.
		mode.parent = root();
		mode.flags = flags;
		return mode;
	}

	/**
	 * Vergleicht zwei Modi unter Ignorierung der Schalter. Wenn mode <code>null</code> oder ungleich
	 * <code>this</code>, so ist das Ergebnis <code>false</code>.<br> Der Vergleich ist damit symmetrisch.
	 * 
	 * @param mode
	 *            der verglichene Modus
	 * @return ob die beiden Modi gleich sind, wobei variable Schalter ignoriert werden
	 */
	public boolean matches(DisplayMode mode) {
	    return mode != null && (root() == mode.root());
	}

	@Override
	public String toString() {
		if (parent != null) {
			// For example, "#visualisation: TransparentOverlay#Flags: 4".
			return parent.toString() + "#Flags: " + flags;
		}
		return "#visualisation: " + label;
	}

    private DisplayMode(String label) {
        this.label = label;
    }

    private DisplayMode root() {
        return (parent != null) ? parent : this;
    }

    private DisplayMode parent;
    private String label;
	private int flags;
}
