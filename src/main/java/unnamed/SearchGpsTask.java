/*
 * OpenGpsTask variant whose execute disposes the GPS menu given to the constructor.
 */
package unnamed;

/**
 * Sucht im Hintergrund erneut nach den Standortquellen und baut danach das GPS-Menü neu auf.
 */
public class SearchGpsTask extends OpenGpsTask {

    public SearchGpsTask(GpsMenuBase menu) {
        super(menu);
    }

    @Override
    public void execute() {
        menu.dispose();
    }
}
