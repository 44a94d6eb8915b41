/*
 * Abstract statistic holding a current value and its running maximum, both starting at the not-set
 * marker. compute records the maximum and publishes this object to the app's Statistics.
 */
package unnamed;

/**
 * Eine Statistik: ein Wert, der bei jeder Positionsmeldung neu bestimmt und veröffentlicht wird.
 * -3000000 heisst "nicht gesetzt".
 */
public abstract class BaseStatistic {

    final int id;
    final String title;
    int value = -3000000;
    int maxValue = -3000000;

    public BaseStatistic(int id, String title, String description, String icon, int format) {
        this.id = id;
        this.title = title;
    }

    public abstract void update(UpdateContext context, int value);

    public int getValue() {
        return value;
    }

    /** Merkt den grössten Wert und veröffentlicht. */
    void compute() {
        // Because the marker is a large negative number, any real value above it replaces the
        // maximum, e.g. a first value of 12 sets maxValue to 12.
        if (value > maxValue) {
            maxValue = value;
        }
        publish();
    }

    /** Gibt den Wert an die Statistiken der Anwendung. */
    void publish() {
        App.getInstance().getStatistics().publish(this);
    }

    public void reset() {
        value = -3000000;
        maxValue = -3000000;
    }

    public int getType() {
        return 0;
    }

    public int getPriority() {
        return 0;
    }
}
