/*
 * Describes a setting, and of the constructor's arguments only the listener is stored, in a
 * package-visible field.
 */
package unnamed;

/**
 * Beschreibung einer Einstellung: Art, Texte und wer von Änderungen hört.
 */
public class SettingSpec {

    public static final int DEFAULT = 0;

    final SettingListener listener;

    public SettingSpec(int type, int length, int digits, String title, String info, int flags,
            SettingListener listener) {
        this.listener = listener;
    }
}
