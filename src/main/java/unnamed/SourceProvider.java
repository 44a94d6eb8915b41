/*
 * Base for source providers. Parameters accumulate in a Hashtable-backed SourceParams, and
 * subclasses validate, hand out an iterator over sources and release them.
 */
package unnamed;

/**
 * Stellt Quellen zur Verfügung, eingestellt über Parameter.
 */
public abstract class SourceProvider {

    protected SourceParams params = new SourceParams();

    /** Setzt einen Parameter über applyParams, damit ihn auch eine laufende Quelle erhält. */
    public void setParam(String name, String value) {
        // Wrapping the single pair lets subclasses that override applyParams see it, and a null
        // name or value throws NullPointerException from Hashtable.put.
        SourceParams p = new SourceParams();
        p.put(name, value);
        applyParams(p);
    }

    /** Übernimmt die Parameter aus p. */
    public void applyParams(SourceParams p) {
        // Entries with an existing name are overwritten, and the others are kept.
        params.putAll(p);
    }

    public abstract ValidationResult validate();

    public abstract SourceIterator getSource();

    public abstract void release();
}
