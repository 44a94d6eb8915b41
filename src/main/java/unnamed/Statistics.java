/*
 * Keeps the current and the previous statistic result, plus a table of published values keyed by
 * statistic id.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Die Statistiken der Anwendung: das laufende und das letzte Ergebnis und die veröffentlichten
 * Werte, nach der Nummer der Statistik.
 */
public class Statistics {

    StatisticResult result;
    StatisticResult lastResult;
    final Hashtable values = new Hashtable();

    public StatisticResult getResult() {
        return result;
    }

    public StatisticResult getLastResult() {
        return lastResult;
    }

    public void publish(BaseStatistic s) {
        // Publishing the same id again replaces the earlier value; e.g. id 3 published with 10 and
        // then 12 leaves 12.
        values.put(new Integer(s.id), new Integer(s.value));
    }
}
