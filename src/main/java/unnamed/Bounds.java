/*
 * Axis-aligned rectangle kept as min and max corners with cached width and height. set stores the
 * corners as given, while setBounds swaps the two corner pairs when y1 > y2: (5,9,1,2) gives min
 * (1,2) and max (5,9).
 */
package unnamed;

class Bounds {
	float minX, minY, maxX, maxY, width, height;

	Bounds() {
	}

	/**
	 * Takes the corners as given, unordered, so that bounds can start inverted.
	 */
	Bounds(float minX, float minY, float maxX, float maxY) {
		set(minX, minY, maxX, maxY);
	}

	void set(float minX, float minY, float maxX, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		this.width = maxX - minX;
		this.height = maxY - minY;
	}

	void setBounds(float x1, float y1, float x2, float y2) {

		if (y1 <= y2) {
			this.minX = x1;
			this.minY = y1;
			this.maxX = x2;
			this.maxY = y2;
		} else {
			this.minX = x2;
			this.minY = y2;
			this.maxX = x1;
			this.maxY = y1;
		}

		this.width = maxX - minX;
		this.height = maxY - minY;
	}
}
