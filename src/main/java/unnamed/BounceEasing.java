/*
 * Bounce easing that maps progress 0..1 onto a chain of parabolic arcs, each dipping from 1 down
 * to 1 minus its segment height and back up. The constructor picks fixed widths and heights for 2
 * to 5 bounces, and interpolate finds the segment that holds the input and evaluates its arc.
 */
package unnamed;

/**
 * Dieses Easing lässt das Objekt Hüpfen.
 */
public class BounceEasing extends Easing {
	final float[] segmentWidths;
	final float[] segmentHeights;
	
	/**
	 * Initialisieren des Bounce-Easings
	 * @param bounces die Anzahl der Hüpfer, zwischen 2 und 5
	 */
	public BounceEasing(int bounces) {
		if (bounces < 2 || bounces > 5) {
			throw new IllegalArgumentException("bounces cannot be < 2 or > 5: " + bounces);
		}
		this.segmentWidths = new float[bounces];
		this.segmentHeights = new float[bounces];
		
		this.segmentHeights[0] = 1;
		switch (bounces) {
		case 2:
			this.segmentWidths[0] = 0.6f;
			this.segmentWidths[1] = 0.4f;
			this.segmentHeights[1] = 0.33f;
			break;
		case 3:
			this.segmentWidths[0] = 0.4f;
			this.segmentWidths[1] = 0.4f;
			this.segmentWidths[2] = 0.2f;
			this.segmentHeights[1] = 0.33f;
			this.segmentHeights[2] = 0.1f;
			break;
		case 4:
			this.segmentWidths[0] = 0.34f;
			this.segmentWidths[1] = 0.34f;
			this.segmentWidths[2] = 0.2f;
			this.segmentWidths[3] = 0.12f; // widths sum to 1, so the curve ends at 1
			this.segmentHeights[1] = 0.26f;
			this.segmentHeights[2] = 0.11f;
			this.segmentHeights[3] = 0.03f;
			break;
		case 5:
			this.segmentWidths[0] = 0.3f;
			this.segmentWidths[1] = 0.3f;
			this.segmentWidths[2] = 0.2f;
			this.segmentWidths[3] = 0.1f;
			this.segmentWidths[4] = 0.1f;
			this.segmentHeights[1] = 0.45f;
			this.segmentHeights[2] = 0.3f;
			this.segmentHeights[3] = 0.15f;
			this.segmentHeights[4] = 0.06f;
			break;
		}
		// The first width is doubled and interpolate shifts input by half of it, so only the
		// rising half of the first arc is used; e.g. with 2 bounces 0.6 becomes 1.2, and input 0
		// lands at t=0.5, giving 0.
		this.segmentWidths[0] *= 2f;
	}

	/*
	 *	Easing-Faktor für Bounce-Interpolation errechnen.
	 */
	@Override
	public float interpolate(float input) {
		// Stays 0 when input runs past every segment, which makes the formula return exactly 1.
		float result = 0;
		
		// Variablen für aktuelles Segment
		float segmentWidth = 0;
		
		// Position nach Korrektur
		input += this.segmentWidths[0] / 2f;
		
		// Segment finden
		for (int i=0, length=this.segmentWidths.length;i<length;i++) {
			segmentWidth = this.segmentWidths[i];
			
			// Segment gefunden
			if (input <= segmentWidth) {
				result = this.segmentHeights[i];
				break;
			}
			// Nächstes Segment
			input = input - segmentWidth;
		}
		
		// Position innerhalb des Segments
		input = input / segmentWidth;
		
		// Berechnung nach Formel
		result = result * (4 / segmentWidth) * input;
		// With the line above this computes 1 - 4*h*t*(1-t) for height h and t in 0..1; e.g. 2
		// bounces, input 0.4: shifted 1.0 in width 1.2 gives t≈0.833 and ≈0.444.
		result = 1 - (result - result * input) * segmentWidth;
		
		return result;
	}
}
