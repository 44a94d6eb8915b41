/*
 * Iterator over found sources that yields each source's path as a string.
 */
package unnamed;

/**
 * Die gefundenen Quellen, eine nach der anderen.
 */
public interface SourceIterator {

    boolean hasNext();

    /** Pfad der nächsten Quelle. */
    String next();
}
