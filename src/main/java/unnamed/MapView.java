/*
 * Has two roles. As a titled form, it is the route list that RouteLoadTask fills through addItem,
 * with selectItem marking one row. As an untitled map, it keeps a centre in 0..1 world fractions,
 * a scale and a pixel size, and projects GPS points to world pixels with the Mercator formulas.
 * repaint draws every pane into one offscreen Surface and posts it to the main screen's map area.
 * Projection, view edges, setCenter and getCenter all read the same MapPosition, so they stay
 * consistent only while scale and zoom are changed there together.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.TextView;

/**
 * Die Liste der Routen: RouteLoadTask lädt sie im Hintergrund und trägt sie hier ein.
 * Als Karte (new MapView()): Mitte und Zoomstufe, Größe in Bildpunkten und die Ebenen, die auf
 * ihr zeichnen. Bildpunkte zählen in der ganzen Welt bei der aktuellen Zoomstufe (Mercator).
 */
public class MapView extends BaseForm implements Projection {

    /**
     * One shared route list; loadRoutes reuses it for every list id.
     */
    public static final MapView ROUTES_VIEW = new MapView(Strings.routesTitle);

    Route[] routes;
    boolean loading;
    int selected = -1;

    public MapView(String title) {
        super(title);
        addCommand(Navigator.backCommand);
        setListener(Navigator.defaultHandler);
    }

    /** Zeigt die Liste und lädt die Routen der Liste id, neu aus dem Speicher, wenn reload. */
    public void loadRoutes(int id, boolean reload) {
        loading = true;
        // Clears the rows and the selection so that nothing from a previous list survives the new
        // load.
        clear();
        selected = -1;
        // Pushes only when this view is not already on top, so reloading from the list itself does
        // not stack it twice.
        if (Navigator.getInstance().getCurrent() != this) {
            Navigator.getInstance().push(this);
        }
        new RouteLoadTask(this, reload, id).start();
    }

    /** Der Text einer Route für eine Zeile. */
    public String formatText(String text) {
        // Turns newlines into spaces so a multi-line text fits one row; for example, "A\nB "
        // becomes "A B".
        return text.replace('\n', ' ').trim();
    }

    public int addItem(final ItemSpec spec) {
        return append(new ViewItem() {
            @Override
            protected android.view.View createContentView() {
                TextView t = new TextView(MIDlet.ges8());
                // Name and displayName are joined without a separator.
                t.setText(spec.name + spec.displayName);
                if (spec.icon != null) {
                    t.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(t.getResources(), spec.icon.bitmap), null, null, null);
                }
                return t;
            }
        });
    }

    public int getItemCount() {
        return size();
    }

    public void selectItem(int index, boolean select) {
        // Deselecting sets -1 whether or not index was the selected row.
        selected = select ? index : -1;
        ((BaseItem) items.elementAt(index)).getView().setBackgroundColor(select ? 0xff8fb8e0 : 0);
    }

    final MapPosition position = new MapPosition();
    final Zoom zoom = new Zoom();
    final Vector panes = new Vector();
    int width;
    int height;
    /** Lupe um die Mitte der Karte, 1 ohne. */
    int magnification = 1;
    /** Die Ebenen, wie repaint sie zuletzt gezeichnet hat. */
    Surface image;

    public MapView() {
        super(null);
        position.x = 0.5;
        position.y = 0.5;
        // Starts at the world centre at zoom 16, with scale 1 << 16 = 65536 to match 2^16.
        position.zoomLevel = 16;
        position.scale = 1 << 16;
        // Without a running context, the size stays 0 and repaint draws nothing.
        if (MIDlet.ges8() != null) {
            DisplayMetrics m = MIDlet.ges8().getResources().getDisplayMetrics();
            width = m.widthPixels;
            height = m.heightPixels;
        }
    }

    public Zoom getZoom() {
        return zoom;
    }

    private double worldSize() {
        // The edge length of the whole world in pixels at the current scale; all pixel values
        // below are measured against it.
        return TileGeometry.SIZE * position.scale;
    }

    @Override
    public int[] toPixels(GpsPosition point, int[] xy) {
        double lat = Math.toRadians(point.getLatitude());
        // Longitude maps linearly: -180 gives 0, 0 gives half the world and 180 gives the full
        // width.
        xy[0] = (int) Math.round((point.getLongitude() + 180) / 360 * worldSize());
        // Mercator y: latitude 0 gives half the world, northern latitudes give smaller y, and the
        // result stays within 0..world size only up to about ±85.05 degrees.
        xy[1] = (int) Math.round((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize());
        return xy;
    }

    /** Linker Rand der Ansicht in Bildpunkten der Welt. */
    public int getViewX() {
        // For x = 0.5 in a world W pixels wide, the left edge is W/2 - width/2.
        return (int) Math.round(position.x * worldSize()) - width / 2;
    }

    public int getViewY() {
        return (int) Math.round(position.y * worldSize()) - height / 2;
    }

    /** Rückt die Mitte der Karte auf den Punkt. */
    public void setCenter(GpsPosition point) {
        int[] xy = toPixels(point, new int[2]);
        // Divides back by the world size so the centre is stored as fractions, snapped to the
        // whole pixel that toPixels rounded to.
        position.x = xy[0] / worldSize();
        position.y = xy[1] / worldSize();
    }

    public GpsPosition getCenter() {
        // Inverts the Mercator step: y = 0.5 gives atan(sinh 0) = 0 degrees, and y = 0 gives about
        // 85.05 degrees.
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * position.y))));
        // Undoes the linear longitude mapping; altitude is always 0.
        return new GpsPosition(lat, position.x * 360 - 180, 0);
    }

    /** Zeichnet die Ebenen neu in das Bild der Karte und sich selbst neu. */
    @Override
    public void repaint() {
        // Drawing is skipped while the size is unknown.
        if (width > 0 && height > 0) {
            // Allocates a new Surface only when the size changed; otherwise the last bitmap is
            // reused.
            if (image == null || image.getWidth() != width || image.getHeight() != height) {
                image = Surface.create(width, height);
            }
            // Erasing to 0 makes the bitmap transparent, so nothing from the last frame shows
            // through.
            image.bitmap.eraseColor(0);
            // Panes paint in the order they were added, so later panes lie on top.
            for (int i = 0; i < panes.size(); i++) {
                ((DrawingPane) panes.elementAt(i)).paint(image.getPainter());
            }
            // Das Bild liegt über dem Kartenbereich des Hauptbildschirms.
            final MainScreen main = Navigator.getMainScreen();
            if (main != null && main.mapArea != null) {
                final BitmapDrawable shown = new BitmapDrawable(MIDlet.ges8().getResources(), image.bitmap);
                // setForeground touches the view, so it is posted to the main thread.
                Navigator.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        main.mapArea.setForeground(shown);
                    }
                });
            }
        }
        // The base repaint runs in both roles, even when nothing was drawn.
        super.repaint();
    }
}
