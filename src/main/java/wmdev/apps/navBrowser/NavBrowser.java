package wmdev.apps.navBrowser;

import javax.microedition.midlet.MIDlet;

import android.os.Bundle;
import unnamed.App;
import unnamed.MainScreen;
import unnamed.Navigator;
import unnamed.Settings;

/**
 * Die Activity der Anwendung: der MIDlet, auf dem das Programm läuft.
 * Legt beim Start den Kern an und zeigt den Hauptbildschirm.
 */
public class NavBrowser extends MIDlet {

    MainScreen mainScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance();
        mainScreen = new MainScreen("NavBrowser");
        Navigator.mainWindow = mainScreen;
        Navigator.getInstance().show(mainScreen);
    }

    public static MainScreen getMainScreen(NavBrowser browser) {
        return browser.mainScreen;
    }

    public Settings getSettings() {
        return Settings.getInstance();
    }
}
