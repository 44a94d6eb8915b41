package unnamed;

import javax.microedition.midlet.MIDlet;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Der Hauptbildschirm: Statuszeile, Kartenbereich und das Menü als Kommandos.
 */
public class MainScreen extends Screen {

    public final StatusBar statusBar = new StatusBar();
    /** Die Statuszeile unter dem Namen, den die Dialoge nutzen. */
    public final StatusBar statusArea = statusBar;
    /** Die Kartenansicht: dieser Bildschirm. */
    public final MainScreen mapView = this;
    /** Der Kartenbereich, in den die Karte gezeichnet wird. */
    android.view.View mapArea;

    public MainScreen(String title) {
        super(title);
    }

    @Override
    protected android.view.View createContent() {
        LinearLayout content = new LinearLayout(MIDlet.ges8());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(statusBar.getView());
        TextView map = new TextView(MIDlet.ges8());
        map.setText("Karte");
        map.setGravity(Gravity.CENTER);
        map.setBackgroundColor(0xffd8e8c8);
        mapArea = map;
        content.addView(map, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        return content;
    }
}
