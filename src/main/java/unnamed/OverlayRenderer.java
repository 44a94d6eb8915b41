package unnamed;

/**
 * Zeichnet etwas über der Karte, an Orten, die die Projektion in Bildpunkte umrechnet.
 */
public abstract class OverlayRenderer {

	protected final Projection projection;

	public OverlayRenderer(Projection projection) {
		this.projection = projection;
	}

	/** Zeichnet, um den Versatz des Ankers verschoben. */
	public abstract void draw(Painter pn, int anchorOffsetX, int anchorOffsetY);
}
