/*
 * Previews a route target on a screen that is its own listener for the map and cancel commands.
 * createContent builds a single text view with the target's latitude, longitude and heading, and
 * uses the preview image as its background when one loads.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

/**
 * Vorschau einer Route: Ziel, Richtung und Vorschaubild; Karte und Abbrechen gehen an onEvent.
 */
class MapPreviewScreen extends Screen implements Page {

    static final LabelItem CMD_MAP = Actions.MAP_COMMAND;
    static final LabelItem CMD_CANCEL = new Command("Abbrechen", 0, 4);

    final String mapImg;
    final GeoPoint target;
    final int heading;

    MapPreviewScreen(String mapImg, GeoPoint target, int heading) {
        super(Strings.ROUTE_PREVIEW);
        this.mapImg = mapImg;
        this.target = target;
        this.heading = heading;
        addCommand(CMD_MAP);
        addCommand(CMD_CANCEL);
        // With the screen as its own listener, both commands come back to this Page.
        setListener(this);
    }

    /** Das Vorschaubild, null wenn es keines gibt. */
    Surface getPreviewImage() {
        return Images.load(mapImg);
    }

    boolean isMapAvailable() {
        // True only while Navigator has a main window set.
        return Navigator.getMainScreen() != null;
    }

    @Override
    protected android.view.View createContent() {
        TextView t = new TextView(MIDlet.ges8());
        // For 48.1, 11.5 and heading 90, the text is "48.1, 11.5" with "90°" on the next line.
        t.setText(target.getLatitude() + ", " + target.getLongitude() + "\n" + heading + "°");
        Surface image = getPreviewImage();
        // Without an image, the text keeps the default background.
        if (image != null) {
            t.setBackground(new BitmapDrawable(MIDlet.ges8().getResources(), image.bitmap));
        }
        return t;
    }
}
