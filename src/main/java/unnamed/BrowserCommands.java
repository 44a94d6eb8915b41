/*
 * Holds the shared command for opening a link.
 */
package unnamed;

/**
 * Kommandos für Verweise.
 */
public class BrowserCommands {

    public static final Command OPEN = new Command("Öffnen", 0, 1);
}
