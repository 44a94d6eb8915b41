/*
 * Single-method callback that receives the name of the setting concerned.
 */
package unnamed;

/**
 * Wird gerufen, wenn eine Einstellung gesetzt wurde.
 */
public interface SettingListener {

    void loadDistanceSetting(String name);
}
