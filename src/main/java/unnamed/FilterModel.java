package unnamed;

/**
 * Filter für die Liste der Quellen.
 */
public class FilterModel {
}
