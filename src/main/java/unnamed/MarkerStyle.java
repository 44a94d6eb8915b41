/*
 * Plain holder for one colour and line width, used either for a marker's fill or for its outline.
 */
package unnamed;

/**
 * Farbe (RGB) und Linienbreite, mit der eine Markierung gefüllt oder umrandet wird.
 */
public class MarkerStyle {

	public int color;

	public int width;
}
