package unnamed;

/**
 * Ein Datensatz eines Menüs oder einer Karte.
 */
public class DataSet {
}
