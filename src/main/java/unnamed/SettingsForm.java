/*
 * Settings page with a single URL input field. The field is built lazily the first time the
 * content is created and is filled from AppSettings through update. SAVE trims the typed text and
 * stores it under Strings.settingKey, after which update refreshes the field. Every command, save
 * or back, then closes the page through Navigator.dismiss.
 */
package unnamed;

import android.text.InputType;

/**
 * Die Einstellungen der Anwendung: die Adresse der Netzdaten, Speichern legt sie ab.
 */
public class SettingsForm extends BaseForm implements Page {

    static final Command SAVE = new Command("Speichern", 0, 1);

    TextInputField networkUrl;

    public SettingsForm() {
        super(Strings.settingsTitle);
        addCommand(SAVE);
        addCommand(Navigator.backCommand);
        // The form itself receives the command events in onEvent.
        setListener(this);
    }

    @Override
    protected android.view.View createContent() {
        // Builds the field only once, so repeated content creation keeps the same field and its
        // text.
        if (networkUrl == null) {
            networkUrl = new TextInputField(Strings.networkUrl, null, 256,
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            append(networkUrl);
            // Fills the new field with the stored address so it shows the saved value.
            update();
        }
        return super.createContent();
    }

    /** Speichern legt die eingegebene Adresse ab; jedes Kommando kehrt zurück. */
    @Override
    public void onEvent(Command c, Screen s) {
        if (c == SAVE) {
            set(Strings.settingKey, networkUrl.getText().trim());
        }
        // Runs for every command, so back leaves without storing anything.
        Navigator.dismiss();
    }

    public void set(String key, String value) {
        // Writes to the shared AppSettings store, then reloads the field from it so the field
        // shows exactly what was stored.
        AppSettings.instance.put(key, value);
        update();
    }

    void update() {
        // Skipped before the field exists, and createContent calls update again once the field is
        // built.
        if (networkUrl != null) {
            String url = AppSettings.instance.get(Strings.settingKey);
            // A missing entry shows as an empty field instead of null.
            networkUrl.setText(url == null ? "" : url);
        }
    }
}
