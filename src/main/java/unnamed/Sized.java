package unnamed;

/**
 * Implementations report their element count through size().
 */
public interface Sized {

    /**
     * @return the size
     */
    public int size();
}
