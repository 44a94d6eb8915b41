package unnamed;

/**
 * Ergebnis einer Statistik: ein Track mit Schlüssel und Namen.
 */
public class StatisticResult {

    String key;
    String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
