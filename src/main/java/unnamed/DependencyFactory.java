/*
 * create first makes sure the shared root exists, creating it on the first call, and then returns
 * a new, separate Dependency each time.
 */
package unnamed;

/**
 * Legt die Abhängigkeiten an.
 */
public class DependencyFactory {

    static Dependency root;

    public static void initialize() {
        if (root == null) {
            root = new Dependency();
        }
    }

    public static Dependency create() {
        initialize();
        return new Dependency();
    }
}
