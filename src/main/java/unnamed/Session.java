/*
 * Holds the session's statistic result, read through getStatistics and null until one is set.
 */
package unnamed;

/**
 * Die laufende Sitzung: ihr Statistik-Ergebnis, null solange es keines gibt.
 */
public class Session {

    StatisticResult statistics;

    public StatisticResult getStatistics() {
        return statistics;
    }
}
