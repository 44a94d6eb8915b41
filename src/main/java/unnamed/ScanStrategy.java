/*
 * Source iterator that also takes parameters and has start and close calls.
 */
package unnamed;

/**
 * Sucht Quellen und gibt sie als SourceIterator heraus.
 */
public interface ScanStrategy extends SourceIterator {

    void applyParams(SourceParams p);

    void start();

    void close();
}
