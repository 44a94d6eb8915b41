/*
 * Base class for map layers. The constructor registers the pane in the MapView's pane list and
 * puts the anchor at the view's centre. Subclasses implement paint and may override refresh,
 * needsRepaint, onAction and setPointer, whose defaults do nothing or return false. Size, view
 * origin and magnification are read live from the MapView, so a pane built with a null MapView
 * must not call those getters.
 */
package unnamed;

/**
 * Eine Ebene, die auf der Karte zeichnet. Punkte der Karte sind Bildpunkte der Welt, die Ansicht
 * beginnt bei getViewX/getViewY; der Anker ist die Mitte der Karte.
 */
public abstract class DrawingPane {

    /** Darstellungsart der Karte, 0 ist die normale. */
    public static int displayMode = 0;

    protected MapView mapView;

    /** Ankerpunkt relativ zur Ansicht, in Bildpunkten des Bildschirms. */
    protected int anchorOffsetX;
    protected int anchorOffsetY;

    boolean active;

    public DrawingPane(MapView mapView) {
        this.mapView = mapView;
        if (mapView != null) {
            mapView.panes.addElement(this);
            // The anchor is set once, from the size at construction; later size changes do not
            // move it.
            anchorOffsetX = mapView.width / 2;
            anchorOffsetY = mapView.height / 2;
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Holt die Daten der Ebene neu. */
    public void refresh() {
    }

    /** Zeichnet die Ebene; true, wenn sie gleich wieder gezeichnet werden will. */
    public abstract boolean paint(Painter g);

    public boolean needsRepaint() {
        return false;
    }

    /** Die Auswahltaste auf der Karte. */
    public void onAction(Object source) {
    }

    public void handleAction(Object args) {
        // Routes generic action calls to onAction, so subclasses only need to override onAction.
        onAction(args);
    }

    public boolean setPointer(int x, int y) {
        return false;
    }

    public int getWidth() {
        return mapView.width;
    }

    public int getHeight() {
        return mapView.height;
    }

    public int getViewX() {
        return mapView.getViewX();
    }

    public int getViewY() {
        return mapView.getViewY();
    }

    public int getMagnification() {
        return mapView.magnification;
    }

    public float getScaleFactor() {
        return DisplaySettings.current.scaleFactor;
    }

    protected Painter createScaledPainter(Painter g) {
        // Applies the shared scale factor to the given painter and returns that same painter.
        g.setScale(getScaleFactor());
        return g;
    }

    /** Punkt der Ansicht auf den Bildschirm: Lupe m um die Mitte. */
    protected void transformPoint(int[] p) {
        // Scales about the screen centre: with m = 2 and width 200, x = 150 becomes 2·150 − 100 =
        // 200, while the centre at 100 stays at 100.
        int m = getMagnification();
        p[0] = m * p[0] + (1 - m) * (getWidth() / 2);
        p[1] = m * p[1] + (1 - m) * (getHeight() / 2);
    }
}
