package unnamed;

class Bounds {
	float minX, minY, maxX, maxY, width, height;

	Bounds() {
	}

	Bounds(float x1, float y1, float x2, float y2) {
		set(x1, y1, x2, y2);
	}

	void set(float x1, float y1, float x2, float y2) {
		this.minX = x1;
		this.minY = y1;
		this.maxX = x2;
		this.maxY = y2;
		this.width = x2 - x1;
		this.height = y2 - y1;
	}

	/**
	 * Orders the corners by y only. x follows its point, so width can be negative.
	 */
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
