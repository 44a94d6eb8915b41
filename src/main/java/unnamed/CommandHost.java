package unnamed;

/**
 * Ein Bildschirm, wie ihn die Listener übergeben bekommen (siehe Screen).
 */
public interface CommandHost {
}
