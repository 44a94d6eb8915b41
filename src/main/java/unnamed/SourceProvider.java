package unnamed;

/**
 * Stellt Quellen zur Verfügung, eingestellt über Parameter.
 */
public abstract class SourceProvider {

    protected SourceParams params = new SourceParams();

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    /** Übernimmt die Parameter aus p. */
    public void applyParams(SourceParams p) {
        params.putAll(p);
    }

    public abstract ValidationResult validate();

    public abstract SourceIterator getSource();

    public abstract void release();
}
