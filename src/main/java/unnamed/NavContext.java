package unnamed;

/**
 * Die Navigation, wie die Menüs sie sehen.
 */
public interface NavContext {
}
