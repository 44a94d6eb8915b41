/*
 * Base for string tests: subclasses decide acceptance in accepts and may store a label with
 * setLabel.
 */
package unnamed;

public abstract class LabelFilter {

    private String label;

    protected void setLabel(String label) {
        this.label = label;
    }

    abstract public boolean accepts(String label);
}
