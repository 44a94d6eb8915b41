/*
 * Abstract base whose subclasses draw through a Painter, shifting their output by the given anchor
 * offset.
 */
package unnamed;

/**
 * Zeichnet etwas über der Karte, an Orten, die die Projektion in Bildpunkte umrechnet.
 */
public abstract class OverlayRenderer {

	public OverlayRenderer(Projection projection) {
	}

	/** Zeichnet, um den Versatz des Ankers verschoben. */
	public abstract void draw(Painter pn, int anchorOffsetX, int anchorOffsetY);
}
