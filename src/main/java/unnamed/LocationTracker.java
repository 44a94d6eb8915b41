/*
 * Wraps a platform position provider. start builds the provider once, using GPS criteria when
 * local GPS is used and otherwise none, registers a listener and marks the tracker running. stop
 * deregisters the listener and clears the provider, GPS control and cache. Fixes read through
 * getCurrentUpdate are converted to map positions, with points near 0/0 skipped, and stored in the
 * position cache. When the provider also offers GPS control, it drives the status text and single
 * alerts about disabled, unready or faulty GPS or a missing compass.
 */
package unnamed;

import android.location.Criteria;

/**
 * Standortabfrage und Bereitstellung der Daten
 */
public class LocationTracker extends LocationSource implements
        Runnable {

    /** Zustände des Providers */
    private static final int running = 2;
    private static final int stopped = 3;

    /**
     * Cleared when the criteria-based provider cannot be created; convertFix then reports accuracy
     * -1.
     */
    private boolean useGps;
    private boolean useBtSource;

    /**
     * Null until start succeeds and again after stop, so the getters check it before use.
     */
    PositionProvider locationProvider;
    /**
     * Set only when the provider also implements GpsControl; while null, the GPS getters return
     * false.
     */
    GpsControl gpsControl;
    LocationListenerBase listener;

    int state = stopped;

    public int status;

    int mode;

    PositionBuffer positions = new PositionBuffer();

    /** Hinweis nur einmal anzeigen **/
    private static boolean showCompassHint = true;

    UpdateContext lastUpdate;

    private GeoCoordinates lastCoordinates;

    /** Kompass verfügbar */
    private boolean compassAvailable;
    private boolean wasOriented = false;

    /**
     * Konstruktor.
     */
    public LocationTracker() {
        // Kein Sony-Ericsson-Gerät: lokales GPS verwenden
        useGps = System.getProperty("com.sonyericsson.imei") == null;
    }
    
    /** @see GpsControl#setGpsEnabled(boolean) */
    @Override
    public boolean setGpsEnabled(boolean enabled) {
        return gpsControl != null && gpsControl.setGpsEnabled(enabled);
    }
    
    /** @see GpsControl#isGpsEnabled(boolean) */
    @Override
    public boolean isGpsEnabled(boolean fast) {
        return gpsControl != null && gpsControl.isGpsEnabled(fast);
    }
    
    @Override
    public void checkOrientation() {
        // Only an orientation value of 1 counts as valid; the status message is refreshed just on
        // the change from valid to invalid, not on every invalid call.
        boolean valid = this.getOrientation() == 1;
        if (!valid && wasOriented) {
            wasOriented = false;
            updateStatusMessage();
        }
        wasOriented = valid;
    }
    
    @Override
    public String getStatusText() {
        // The GPS-off text appears only when GPS control exists and reports disabled; without GPS
        // control the normal status text is used.
        return gpsControl != null && !gpsControl.isEnabled()
                ? Texts.GPS_OFF
                : Texts.GPS_STATUS;
    }
    
    /** Zeigt ggf. einen Hinweis zum Zustand des GPS an. */
    private void updateStatusMessage() {
        if (gpsControl != null) {
            // The checks run in priority order, so at most one alert appears per call; the compass
            // hint is shown once for all instances because the static flag is cleared after it.
            if (!gpsControl.isEnabled()) {
                Dialogs.showAlert
                        (Texts.GPS_TITLE,
                                Texts.GPS_DISABLED_MSG, false);
            } else if (!gpsControl.isReady()) {
                Dialogs.showAlert
                        (Texts.GPS_TITLE,
                                Texts.GPS_NOT_READY_MSG, false);
            } else if (gpsControl.hasError()) {
                Dialogs.showAlert
                        (Texts.GPS_TITLE,
                                Texts.GPS_ERROR_MSG, false);
            } else if (!gpsControl.hasCompass() && showCompassHint) {
                Dialogs.showAlert
                        (Texts.GPS_TITLE,
                                Texts.NO_COMPASS_MSG, false);
                showCompassHint = false;
            }
        }
    }
    
   private void attachGpsControl() {
       // Only a provider that also implements GpsControl becomes gpsControl, and attaching it
       // shows any pending GPS alert at once.
       if (locationProvider != null 
               && locationProvider instanceof GpsControl) {
           gpsControl = locationProvider;
           updateStatusMessage();
       }
   }

    @Override
    protected int getState() {
        // falls noch kein Provider gestartet wurde
        if (locationProvider == null) {
            return stopped;
        }

        // With the Bt source flag the provider's own state is reported, otherwise the tracker's
        // running or stopped value.
        return (useBtSource) ? locationProvider.getProviderState() : state;
    }
    
    @Override
    public UpdateContext getCurrentUpdate() {
        UpdateContext pd = null;

        if (locationProvider != null) {
            // A missing or invalid fix yields null and leaves the cache untouched; a valid fix
            // near 0/0 converts to null, which is still passed to the cache.
            LocationFix l = locationProvider.getLastLocation();

            if (l != null) {
                if (l.isValid()) {
                    pd = convertFix(l);
                    positionCache.update(pd);
                }
            }
        }

        return pd;
    }

    @Override
    public boolean useOrientation() {
        boolean b = false;

        try {
            // Any exception while reading the setting leaves the default false.
            b = Config.getInstance().getBoolean("use orientation");
        } catch (Exception ex) {
        }

        return b;
    }

    @Override
    public boolean isListening() {
        // The listener exists from the first start until stop, so this tells whether tracking
        // runs.
        return listener != null;
    }

    /**
     * Startet die Standortabfrage und meldet den Listener beim Provider an.
     * @throws Exception wenn kein Provider gefunden wurde
     */
    @Override
    protected void start(int counter) throws Exception {
        status = 0;

        // The provider is built only on the first start after construction or stop; later starts
        // just re-register the listener.
        if (locationProvider == null) {
            Compass compassProvider = null;

            // The two compass variants differ only in the second argument, which depends on the
            // direction pointer and compass settings; the compass serves here only to set
            // compassAvailable.
            if (4 != Config.getInstance().getInt(
                    "direction pointer") &&
                    Config.getInstance().getInt("compass") == 0) {
                compassProvider = new Compass(0.0f, true, 0.00f,
                        0.00f);
            } else {
                compassProvider = new Compass(0.0f, false, 0.00f,
                        0.00f);
            }

            LocationCriteria criteria = new LocationCriteria();
            listener = new TrackerLocationListener(this);

            // With local GPS, the criteria ask for speed, course and altitude, allow cost as the
            // agps setting says, and request high accuracy when the device reports feature 2.
            if (useGps) {
                criteria.setCostAllowed(Config.getInstance().getBoolean
                        ("agps"));
                criteria.setSpeedAndCourseRequired(true);
                criteria.setAltitudeRequired(true);
                if (DeviceFeatures.getInstance().has(2)) {
                    criteria.setPreferredAccuracy(Criteria.ACCURACY_HIGH);
                }
                locationProvider = PositionProvider.create(criteria);
                attachGpsControl();
            }

            // Ohne Kriterien als letzte Möglichkeit
            if (locationProvider == null) {
                // This is the fallback without criteria, and clearing useGps makes convertFix
                // report accuracy -1 for its fixes.
                locationProvider = PositionProvider.create(null);
                attachGpsControl();
                useGps = false;
            }

            if (locationProvider == null) {
                // Thrown before any listener is registered or the state changes.
                throw new Exception(
                        "No LocationProvider found!");
            }

            // Listener anmelden
            locationProvider.setListener(listener, 1, -1, -1);

            state = running;

            loadSetting("alt_values");

            compassAvailable = compassProvider != null &&
                    compassProvider.isAvailable();
        } else {
            // Listener anmelden
            locationProvider.setListener(listener, 1, -1, -1);

            if (state == stopped) {
                state = running;
            }
        }
        App.updateStatus();
    }
    
    @Override
    public void run() {
        positionCache.reset(null);
    }

    public void resetProvider() {
        // Does nothing without a lock or provider; the provider is reset under the lock unless
        // device feature 4 is present.
        if (lock != null) {
            if (locationProvider != null) {
                synchronized (lock) {
                    if (!DeviceFeatures.getInstance().has(4)) {
                        locationProvider.reset();
                    }
                }
            }
        }
    }

    @Override
    protected void stop() {
        synchronized (lock) {
            if (locationProvider != null) {
                // The provider is reset and deregistered before the fields are cleared, so the
                // next start builds a new provider.
                resetProvider();

                // Listener abmelden
                locationProvider.setListener(null, 0, 0, 0);

                state = stopped;
                listener = null;
                locationProvider = null;
                gpsControl = null;
                positionCache.reset(null);
                App.updateStatus();
            }
        }
    }

    /**
     * Aktuelle Richtungsdaten in vorhandenes Objekt schreiben
     * @param source Quelle der Daten
     * @param target vorhandenes Objekt, das aktualisiert wird
     * @return das aktualisierte Objekt
     */
    private UpdateContext applyHeadingAndSpeed(UpdateContext source, MutableUpdate target) {
        // Unlike direction, speed and accuracy, the coordinate is copied without any check.
        target.setCoordinate(source.getCoordinate());
        
        float dir = source.getDirection();

        float speed = source.getSpeed();
        float horizontalAccuracy = source.getAccuracy();

        // Only values in range overwrite target: direction in (0, 360], positive speed and positive
        // accuracy. Otherwise, for example for a direction of exactly 0, target keeps its previous
        // value.
        if ((!Float.isNaN(dir)) && (dir > 0) && (dir <= 360)) {
            target.setDirection(dir);
        }

        if (!Float.isNaN(speed) && (speed > 0)) {
            target.setSpeed(speed);
        }

        if (!Float.isNaN(horizontalAccuracy) && (horizontalAccuracy > 0)) {
            target.setAccuracy(horizontalAccuracy);
        }

        return target;
    }

    /**
     * Wandelt einen Fix in ein UpdateContext um.
     * @param loc der empfangene Fix
     * @return UpdateContext mit Position und Satelliteninformation,
     *         null bei Position nahe 0/0
     */
    private UpdateContext convertFix(LocationFix loc) {
        GeoCoordinates cs = loc.getCoordinates();
        double lat = cs.getLatitude();
        double lon = cs.getLongitude();
        UpdateContext p;

        // 0/0 filtern
        if (((lat < 0.1) && (lat > -0.1)) && ((lon < 0.1) && (lon > -0.1))) {
            p = null;
        } else {
            
            int satellites = loc.getSatelliteCount();

            GeoPoint toCoord = new GeoPoint(
                    new CoordinateConverter(cs).toMapCoordinate());
            // -1 marks unknown accuracy when fixes do not come from local GPS.
            float accuracy = useGps ? loc.getAccuracy() : -1;

            float speed = loc.getSpeed();
            long time_millis = loc.getTimestamp();

            float alt = cs.getAltitude();
            float ourDir = cs.getDirection();
            float altitude = Float.isNaN(alt) ? 0.0F : alt;
            float direction = Float.isNaN(ourDir) ? 0.0F : ourDir;

            this.lastCoordinates = cs;

            int type = loc.getFixType();
            p = new PositionUpdate(this,
                    time_millis, altitude, direction,
                    toCoord, accuracy, speed, satellites, type);
        }
        return p;
    }

    public PositionProvider getProvider() {
        return locationProvider;
    }

    /** Die Position der letzten gültigen Messung, null ohne. */
    public GeoPoint getLastPosition() {
        // This goes through getCurrentUpdate, so it also updates the position cache and returns
        // null before start or for a fix near 0/0.
        UpdateContext u = getCurrentUpdate();
        return u == null ? null : u.getCoordinate();
    }
}
