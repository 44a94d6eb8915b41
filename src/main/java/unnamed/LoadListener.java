/*
 * Single-method progress callback that takes the loaded count as an int.
 */
package unnamed;

/**
 * Erfährt, wie viele Einträge schon geladen sind.
 */
public interface LoadListener {

    void onProgress(int loaded);
}
