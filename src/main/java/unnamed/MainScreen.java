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

    /** Menüeinträge: das Funktions-Popup und das Herzfrequenz-Menü. */
    final Command featureCommand = new Command(Strings.featureTitle, 0, 0);
    final Command heartRateCommand = new Command(Strings.heartRateTitle, 0, 0);
    final HeartRateMenu heartRateMenu = new HeartRateMenu();
    {
        addCommand(featureCommand);
        addCommand(heartRateCommand);
        setListener(new Page() {
            @Override
            public void onEvent(Command c, Screen s) {
                if (c == featureCommand) {
                    Feature f = new Feature(1, Strings.featureTitle);
                    f.timestamp = new Timestamp(new java.util.Date().toString());
                    f.data = new byte[0];
                    Navigator.getInstance().show(new FeaturePopup(MainScreen.this, f));
                } else if (c == heartRateCommand) {
                    Navigator.getInstance().show(heartRateMenu.getMenu());
                }
            }
        });
    }
}
