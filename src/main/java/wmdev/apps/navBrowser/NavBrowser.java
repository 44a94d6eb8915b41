package wmdev.apps.navBrowser;

import javax.microedition.midlet.MIDlet;

import android.os.Bundle;

/**
 * Die Activity der Anwendung: der MIDlet, auf dem das Programm läuft.
 */
public class NavBrowser extends MIDlet {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
