/*
 * Map layer that, on each paint, reads TrackController.current and, if that track is visible,
 * draws a line through its points after converting them to pixels relative to the pane.
 */
package unnamed;

/**
 * Die Ebene der Karte, die den aktuellen Track als Linie zeichnet, solange er sichtbar ist.
 */
public class TrackPane extends DrawingPane {

    public TrackPane(MapView mapView) {
        super(mapView);
    }

    @Override
    public boolean paint(Painter g) {
        TrackController t = TrackController.current;
        if (t != null && t.isVisible()) {
            g.setColor(0xd01010);
            g.setStrokeWidth(4);
            int[] last = null;
            // Each point is joined to the one before it, so a track with fewer than two points
            // draws nothing.
            for (int i = 0; i < t.points.size(); i++) {
                int[] p = mapView.toPixels((GeoPoint) t.points.elementAt(i), new int[2]);
                p[0] -= getViewX();
                p[1] -= getViewY();
                transformPoint(p);
                if (last != null) {
                    g.strokeLine(last[0], last[1], p[0], p[1]);
                }
                last = p;
            }
        }
        return false;
    }
}
