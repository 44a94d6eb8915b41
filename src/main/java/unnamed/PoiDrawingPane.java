package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Zeichnet ein Icon wenn sich ein Wegpunkt in der Nähe ist und verarbeitet
 * Tastendrucke.
 */
public class PoiDrawingPane extends DrawingPane implements SettingListener,
        ActionHandler {

    /** Aktuelle PoI-Liste, null wenn keine Daten vorliegen. */
    protected static PoiList pois;

    /**
     * Die letzten Wegpunktdaten, die initAnchor empfangen hat, damit sie 
     * ggf. neu verarbeitet werden können.
     */
    protected static PoiCollection poiData;

    protected int[] position = new int[2];

    private int lastIndex = -1;

    /** Index des aktuell nächsten PoI, -1 wenn keiner. */
    protected int selectedIndex = -1;

    /** Punkt, an dem das Icon verankert wird */
    protected int[] anchorPoint = new int[2];

    protected DrawBuffer drawBuffer = new DrawBuffer();
    private Surface icon;
    private Surface activeIcon;
    private int iconOffsetX;

    private int iconOffsetY;

    /** Letzte Pointer-Position. */
    private int pointerX;
    private int pointerY;

    private Object userData = null;
    private boolean showMessages = true;
    private boolean messageShown;

    /** Maximale Anzeigedistanz, quadriert */
    private int maxDistanceSquared;

    /**
     * Konstruktor
     * @param mapView
     */
    public PoiDrawingPane(MapView mapView) {
        // If registering or loading the setting fails, the error is only logged and
        // maxDistanceSquared stays 0. isCloseEnough then accepts only PoIs below squared distance
        // 1600.
        super(mapView);
        try {
            super.setActive(true);
            Config.getInstance().register("wpt.show_distance", "300", new SettingSpec(
                    4, 3, 2,
                    Texts.SHOW_DISTANCE, Texts.SHOW_DISTANCE_INFO, SettingSpec.DEFAULT, this));
            loadDistanceSetting("wpt.show_distance");
        } catch (Exception e) {
            Log.warn("PoiDrawingPane creation failed " + e);
        }
    }

    /**
     * Nach Einlesen der Config die Distanz neu berechnen.
     * Die Distanz wird quadriert gespeichert, da alle Vergleiche mit
     * quadrierten Distanzen arbeiten.
     */
    @Override
    public void loadDistanceSetting(String name) {
        // The default setting 300 is stored as 90000.
        maxDistanceSquared = Config.getInstance().getInt(
                name);
        maxDistanceSquared *= maxDistanceSquared;
    }

    /**
     * Bei neuer Position neu berechnen
     */
    public void onPositionChanged(PositionSource sender) {
        // Ignores updates without a sender, and updates that arrive before initAnchor has stored
        // any data.
        if (sender != null && poiData != null) {
            refresh();
        }
    }

    public void onRefreshRequested(boolean cardChanged) {
        refresh();
    }

    /** Nächsten PoI zurückgeben. */
    private PoiItem selectedPoi() {
        // The bounds are checked because pois can be replaced by a shorter list after
        // selectedIndex was set.
        return ((selectedIndex >= 0) && (pois.size() > selectedIndex)) ? (PoiItem)
            pois.get(selectedIndex) : null;
    }

    @Override
    public void refresh() {
        initAnchor(PoiController.getInstance().getResults());
    }

    /**
     * Möglicherweise neuen Ankerpunkt der Anzeige initialisieren.
     * @param data Liste der aktuellen PoIs.
     */
    public void initAnchor(PoiCollection data) {
        try {
            // PoI-Daten merken
            poiData = data;
            MessageSink wm = App.getInstance().getMessageSink();

            // A collection without a list clears pois and the selection in the else branch below.
            if (poiData.getList() != null) {
                pois = poiData.getList();

                int minDistance = Integer.MAX_VALUE;
                int i;
                int anchorIndex = -1;
                int count = pois.size();
                PoiItem anchorpoint = null;

                int x = anchorOffsetX;
                int y = anchorOffsetY;

                // The anchor offset is in screen pixels. Dividing by the scale factor turns it
                // into map units before the view origin is added.
                if (DisplaySettings.current.isScaled()) {
                    float zl = getScaleFactor();
                    x /= zl;
                    y /= zl;
                }

                int anchorx = getViewX() + x;
                int anchory = getViewY() + y;

                // Nächsten PoI zum Ankerpunkt suchen
                for (i = 0; i < count; i++) {
                    PoiItem candidate = (PoiItem) pois
                            .get(i);
                    int distance = MathUtil
                            .squaredDistance(anchorx, anchory, candidate
                                    .getPosition().x,
                                    candidate.getPosition().y);
                    if (distance < minDistance) {
                        // A closer item replaces the current best unless it is named END and lies
                        // within 20 units of it (squared 400). An END marker at almost the same
                        // spot therefore never displaces the item already found.
                        if ((anchorpoint == null)
                                || MathUtil.squaredDistance(
                                        anchorpoint.getPosition().x,
                                        anchorpoint.getPosition().y,
                                        candidate.getPosition().x,
                                        candidate.getPosition().y) >= 400
                                || candidate.getName() == null
                                || !candidate.getName().equals("END")) {
                            minDistance = distance;
                            anchorIndex = i;
                            anchorpoint = candidate;
                        }
                    }
                }

                if (anchorIndex >= 0) {
                    // isCloseEnough also clears selectedIndex when displayMode is not 0.
                    if (isCloseEnough(minDistance)) {
                        selectedIndex = anchorIndex;

                        String dstString = "";
                        PoiItem our = selectedPoi();
                        // Rounded to the nearest 10: 1234 gives (int)(123.4 + 0.5) * 10 = 1230,
                        // shown as 1.23km. A value of 1000 or less keeps the m suffix.
                        int dst = (int) ((App.getInstance().getNavigation().getCurrentPosition()
                                .distanceTo(our.getPosition().getCoordinate()) / 10.0) + 0.5) * 10;
                        if (dst > 1000) {
                            dstString = " (" + (dst / 1000.0) + "km)";
                        } else {
                            dstString = " (" + dst + "m)";
                        }

                        // messageShown records that the sink holds our text, so the text is
                        // cleared only once after the selection is lost.
                        if (showMessages && (wm != null)) {
                            wm.showMessage(our.getName()
                                    + dstString, 1);
                            messageShown = true;
                        }
                    } else {
                        selectedIndex = -1;
                    }
                } else {
                    selectedIndex = -1;
                }
            } else {
                pois = null;
                selectedIndex = -1;
            }

            // With nothing selected, an earlier PoI message is removed and the sink is refreshed.
            if ((selectedIndex < 0) && (wm != null)) {
                if (messageShown) {
                    wm.showMessage(null, 1);
                    messageShown = false;
                }
                wm.update();
            }
        } catch (Exception ex) {
            Log.error("PoiDrawingPane.iniAnchor", ex);
        }
    }

    @Override
    public boolean paint(Painter g) {
        return drawPois(g, -1, -1);
    }

    /**
     * Zeichnet alle PoIs, den ausgewählten zuletzt.
     * @param gg Zeichenfläche.
     * @param offx Kartenoffset X, oder -1 für aktuelle Karte.
     * @param offy Kartenoffset Y, oder -1 für aktuelle Karte.
     */
    public boolean drawPois(Painter gg, int offx, int offy) {
        if (DisplaySettings.current.isScaled()) {
            gg = createScaledPainter(gg);
        }
        // The selection is recomputed when the stored collection now holds a different list object
        // than the one last processed.
        if (poiData != null && pois != poiData.getList()) {
            initAnchor(poiData);
        }
        // Only offx is tested; -1 there replaces both offsets with the view origin.
        if (offx == -1) {
            offx = getViewX();
            offy = getViewY();
        }

        if (pois != null) {
            try {
                int count = pois.size();

                if (count == 0) {
                    return false;
                }

                Object[] list = pois.toArray();

                PainterState.setBatch(gg, true);
                gg.setColor(-1);

                PoiItem ourPoi;

                // The selected item is skipped in the loop and drawn last, so it lies on top of
                // the others.
                if ((selectedIndex >= 0) && (selectedIndex < count)) {
                    ourPoi = (PoiItem) list[selectedIndex];
                } else {
                    ourPoi = null;
                }

                for (int index = 0; index < count; index++) {
                    PoiItem poi = (PoiItem) list[index];

                    if (poi != ourPoi) {
                        drawPoi(gg, false,
                                poi.getIconType(), poi.getPosition().x -
                                offx,
                                poi.getPosition().y - offy);
                    }
                }

                if (ourPoi != null) {
                    drawPoi(gg, true, ourPoi.getIconType(),
                            ourPoi.getPosition().x - offx,
                            ourPoi.getPosition().y - offy);
                }
            } catch (Exception ex) {
                Log.error("PoiDrawingPane.drawPois", ex);
            } finally {
                // This runs even when drawing throws, so batch mode is never left switched on.
                PainterState.setBatch(gg, false);
            }
        }

        // Always reports false, also after drawing.
        return false;
    }

    /**
     * Zeichnet das Symbol für einen einzelnen PoI.
     * @param gg Das Painter-Objekt, in das gezeichnet werden soll
     * @param active Ist dieser der aktive PoI oder nicht
     * @param iconType Icontyp des PoI
     * @param x X-Position des PoI
     * @param y Y-Position des PoI
     */
    private void drawPoi(Painter gg, boolean active,
                                int iconType, int x, int y) {
        anchorPoint[0] = x;
        anchorPoint[1] = y;

        transformPoint(anchorPoint);

        x = anchorPoint[0];
        y = anchorPoint[1];

        if (icon == null) {
            // Icons einmalig laden; Standardicons werden zentriert gezeichnet
            icon = PoiIcons.getIcon(0, false);
            activeIcon = PoiIcons.getIcon(0, true);

            if (icon == null) {
                icon = Images.poiIcon;
                activeIcon = Images.poiIconActive;
                iconOffsetX = icon.getWidth() / 2;
                iconOffsetY = icon.getHeight() / 2;
            } else {
                // PoiIcons images are placed with the point at their bottom middle: x is shifted
                // by half the width minus 1, y by the full height.
                iconOffsetX = (icon.getWidth() / 2) - 1;
                iconOffsetY = icon.getHeight();
            }
        }

        // Das Icon für den PoI zeichnen
        Surface image;

        // Types 0 and 1 use the cached default icons. Higher types are fetched on every call, in
        // active or normal form.
        if (iconType > 1) {
            image = PoiIcons.getIcon(iconType, active);
        } else if (active) {
            image = activeIcon;
        } else {
            image = icon;
        }
        PainterState.translate(gg, x, y);
        gg.drawImage(image, x - iconOffsetX, y -
                iconOffsetY, 20);
        PainterState.reset(gg);
    }

    @Override
    public boolean needsRepaint() {
        return true;
    }

    /** Prüft nach ob der aktuelle PoI nah genug ist */
    private boolean isCloseEnough(int distanceSquared) {
        // Outside display mode 0 nothing is selected, and selectedIndex is cleared here as a side
        // effect.
        if (DrawingPane.displayMode != 0) {
            selectedIndex = -1;
            return false;
        } else if (distanceSquared < 1600) {
            // Sehr nahe PoIs immer anzeigen
            return true;
        } else {
            double factor = 1.0;
            // Prüfen ob man sich innerhalb der maximalen Distanz befindet;
            // der Zoomfaktor geht quadriert ein, da die Distanzen quadriert sind
            if (mapView != null) {
                factor = mapView.getZoom().factor;
            }

            // With factor 2 and the default 300, a distance of 200 gives 40000 * 2 * 2 = 160000.
            // That is above 90000, so the PoI is not close enough.
            return ((int) ((distanceSquared * factor) *
                    factor)) <= maxDistanceSquared;
        }
    }

    /**
     * Prüft, ob der aktuelle Tastendruck(/Stylusbewegung) nah am ausgewählten PoI ist
     * 
     * @return true, wenn ein PoI angeklickt wurde, false sonst
     */
    public boolean isNear(int x, int y) {
        boolean b = false;
        PoiItem poi = selectedPoi();

        if (poi != null) {
            // Compares screen-relative coordinates (PoI position minus view origin) against the
            // squared pointer tolerance.
            int dst = MathUtil.squaredDistance(x, y, poi.getPosition().x -
                    getViewX(), poi
                            .getPosition().y - getViewY());
            int mouseMaxDist = InputSettings.getPointerTolerance();
            b = dst < (mouseMaxDist * mouseMaxDist);
        }
        return b;
    }

    /**
     * Ein PoI wurde bestätigt: Audiodatei abspielen oder Infodialog zeigen.
     * 
     * @return true, wenn eine Audiodatei abgespielt wurde
     */
    public static boolean activatePoi(PoiItem poi) {
        try {
            if (poi != null) {
                String audioFile = poi.getAudioFile();

                if (audioFile != null) {
                    AudioPlayer.play(audioFile, 1, null, "");
                    return true;
                } else {
                    Dialogs.showInfo(poi.getName(), poi
                            .getPosition().getCoordinate().format());
                }
            }
        } catch (Exception ex) {
            Log.error(Texts.POI_ERROR, ex);
        }
        return false;
    }

    public boolean activateSelected() {
        return activatePoi(selectedPoi());
    }

    @Override
    public void onAction(Object source) {
        activateSelected();
    }

    @Override
    public boolean setPointer(int x, int y) {
        pointerX = x;
        pointerY = y;
        return false;
    }

    /**
     * Sammelt die PoIs in der Nähe des gegebenen PoI.
     * @return Liste der in der Nähe befindlichen PoIs.
     */
    private PoiList collectNearby(PoiItem our) {
        PoiCollection nearby = new PoiCollection();

        // Squared distances are multiplied by the magnification before the radius test, so higher
        // magnification collects fewer items. The given PoI has distance 0 and is included for any
        // nonzero radius.
        int controlFactor = getMagnification();
        int anchorx = getViewX();
        int anchory = getViewY();
        int dx = (our.getPosition().x - anchorx);
        int dy = (our.getPosition().y - anchory);

        int radius = MIDlet.ges8(15);
        int mouseMaxDist = radius * radius;

        for (int i = 0; i < pois.size(); i++) {
            PoiItem waypoint = (PoiItem) pois
                    .get(i);
            int distance = MathUtil.squaredDistance(dx, dy,
                    waypoint.getPosition().x - anchorx, waypoint
                            .getPosition().y - anchory) *
                    controlFactor;

            if (distance < mouseMaxDist) {
                nearby.add(waypoint);
            }
        }

        return nearby.getList();
    }

    /**
     * Prüft, ob der aktuelle Tastendruck(/Stylusbewegung) nah an einem PoI ist
     * @param x X-Position des Tastendrucks.
     * @param y Y-Position des Tastendrucks.
     * @return true, wenn ein PoI angeklickt wurde, false sonst
     */
    public boolean pointerHit(int x, int y) {
        int radius = MIDlet.ges8(30);
        int mouseMaxDist = radius * radius;
        PoiItem our = new PoiItem();

        int controlFactor = getMagnification();
        // Undoes a magnification around the pane centre: screen x = m * mapX + (1 - m) * width /
        // 2. With m = 2 and width 240 the offset is -120, and x = 200 maps to (200 + 120) / 2 =
        // 160.
        int centerOffsetX = (1 - controlFactor) * (getWidth() / 2);
        int centerOffsetY = (1 - controlFactor) * (getHeight() / 2);
        int mapX = (x - centerOffsetX) / controlFactor;
        int mapY = (y - centerOffsetY) / controlFactor;
        float scale = 1.0F;
        if (DisplaySettings.current.isScaled()) {
            scale = getScaleFactor();
        }

        // Versatz um die halbe Iconhöhe
        int yy = icon != null ? icon.getHeight() * -1 / 2 / controlFactor : 0;
        int poiDist;

        // Try to find our PoI
        for (int i = 0; pois != null && i < pois.size(); i++) {
            PoiItem anchorpoint = (PoiItem) pois
                    .get(i);
            int dx = (int) ((anchorpoint.getPosition().x - 
                    getViewX()) * scale);
            int dy = (int) ((anchorpoint.getPosition().y - 
                    getViewY()) * scale + yy);
            poiDist = MathUtil.squaredDistance(mapX, mapY, dx, dy);

            // Keeps the closest PoI within the radius. Each hit narrows the limit and also updates
            // selectedIndex.
            if (poiDist < mouseMaxDist) {
                selectedIndex = i;
                our = anchorpoint;
                mouseMaxDist = poiDist;
            }
        }

        boolean b = false;
        // A press only counts when the pointer moved less than the click limit since the last
        // setPointer call.
        int stylusDist = MathUtil.squaredDistance(x, y, pointerX, pointerY);
        int clickMaxDist = MIDlet.ges8(50);
        // The hit limit shrinks with magnification: radius / m is integer division, and the result
        // is squared.
        int hitMaxDist = radius / controlFactor * (radius / controlFactor);

        if (stylusDist < (clickMaxDist * clickMaxDist)) {
            if (mouseMaxDist < hitMaxDist) {
                App.getInstance().getPoiListView().show
                        (collectNearby(our), false);
            }

            b = mouseMaxDist < hitMaxDist;
        }
        return b;
    }
}
