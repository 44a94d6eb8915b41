package unnamed;

/**
 * Die Einstellungen der Anwendung: zeigt die Adresse der Netzdaten, set ändert sie.
 */
public class SettingsForm extends BaseForm {

    TextMessageView networkUrl;

    public SettingsForm() {
        super(Strings.settingsTitle);
        addCommand(Navigator.backCommand);
        setListener(Navigator.defaultHandler);
    }

    @Override
    protected android.view.View createContent() {
        if (networkUrl == null) {
            networkUrl = new TextMessageView(0, 0);
            append(networkUrl);
            update();
        }
        return super.createContent();
    }

    public void set(String key, String value) {
        AppSettings.instance.put(key, value);
        update();
    }

    void update() {
        if (networkUrl != null) {
            String url = AppSettings.instance.get(Strings.settingKey);
            networkUrl.setText(Strings.networkUrl + (url == null ? "-" : url));
        }
    }
}
