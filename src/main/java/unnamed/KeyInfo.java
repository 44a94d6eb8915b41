package unnamed;

/**
 * Angaben zu einer gedrückten Taste.
 */
public class KeyInfo {
}
