package unnamed;

/**
 * Sucht im Hintergrund erneut nach den Standortquellen und baut danach das GPS-Menü neu auf.
 */
public class SearchGpsTask extends OpenGpsTask {

    public SearchGpsTask(GpsMenuBase menu) {
        super(menu);
    }

    /** Auf dem Haupt-Thread: das Verbinden zeigt Meldungen und die Statuszeile an. */
    @Override
    public void finish() {
        menu.dispose();
    }
}
