package unnamed;

/**
 * Type of line endings
 */
public enum LineCap {

    /**
     * Abruptly ends without extending beyond the end point.
     */
    BUTT,
    /**
     * Ends with a rounded shape centered on the end point.
     */
    ROUND,
    /**
     * Ends with a square shape centered on the end point.
     */
    SQUARE;

}
