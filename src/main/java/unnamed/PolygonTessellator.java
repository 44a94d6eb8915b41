package unnamed;

import java.nio.ShortBuffer;

import org.oscim.utils.Tessellator;

/**
 * Builds wall, roof and outline index buffers for polygon outlines.
 */
public class PolygonTessellator extends BufferLayer {

	/**
	 * Static pools shared by every instance, so recycle locks bufferPool while releasing.
	 */
	final static ClassLogger log = Loggers.forClass(PolygonTessellator.class);

	static ObjectPool bufferPool = new VertexPool();

	static ObjectPool poolRecycler = new EntryPool();

	private PoolEntry pooledBuffer;
	private ShortChain mainBuffer;
	// 0, 1: walls (by parity), 2: roof, 3: outline edges
	private ShortChain[] buffers;

	public int indexStart;

	/**
	 * Index counts per buffer, added to by putBuffers in buffer order.
	 */
	public int[] counts = { 0, 0, 0, 0, 0 };
	public int vertexCount = 0;
	public int indexCount = 0;

	public final float[] offsets;
	public final int zIndex;

	// divisor for the heights passed to tessellate
	private final float scale;

	private SegmentClipper clipper;

	public PolygonTessellator(int group, float scale, float[] offsets) {
		super(4);
		this.group = group;

		this.offsets = offsets;
		this.zIndex = 0;
		this.scale = scale;

		mainBuffer = ShortChain.obtain();
		buffers = new ShortChain[5];
		for (int i = 0; i <= 4; i++)
			buffers[i] = ShortChain.obtain();

		clipper = new SegmentClipper(0, 0, TileGeometry.SIZE, TileGeometry.SIZE);
	}

	/**
	 * @param outline
	 *            Polygon outlines
	 * @param height
	 *            height, scaled by 0.1 / scale
	 * @param minHeight
	 *            base height, scaled by 0.1 / scale
	 */
	public void tessellate(ShapeElement outline, float height, float minHeight) {
		short[] index = outline.index;
		float[] points = outline.points;

		// Example: height = 50 and scale = 2 give 2.5, which is cut to 2 when stored as a short z.
		float scaledHeight = ((0.1f * height) / scale);
		float scaledMinHeight = ((0.1f * minHeight) / scale);

		boolean convex = true;
		// outline and holes were passed to the tessellator
		boolean tessellated = false;

		// Index of the current polygon's first vertex. All rings of one polygon share it.
		int voff = vertexCount;

		// position of the current ring in points
		int pos = 0;
		int length = index.length;
		for (int i = 0; i < length; i++) {
			short offset = index[i];
			// A negative entry ends the whole index list.
			if (offset < 0)
				break;

			// A zero entry ends one polygon. The next ring starts a new vertex base and a new
			// convexity check.
			if (offset == 0) {
				// end of polygon
				voff = vertexCount;
				convex = true;
				tessellated = false;
				continue;
			}

			int npoints = offset;

			// explicitly closed polygon: ignore the repeated first point
			if (points[pos] == points[pos + npoints - 2]
			        && points[pos + 1] == points[pos + npoints - 1]) {

				log.debug("explicit closed poly " + (npoints - 2));

				// Drops one point (two coordinates). pos still advances by the full offset below.
				npoints -= 2;
			}

			// Fewer than three points has no area. The ring is skipped, but pos still moves on.
			if (npoints < 6) {
				pos += offset;
				continue;
			}

			// polygon has holes
			if (convex && i < length - 1 && index[i + 1] > 0) {
				// A positive entry after this ring means holes follow. Rings with holes always go
				// to the tessellator.
				convex = false;
			}

			// Walls and outline are emitted for every kept ring. The return value also reports
			// whether the ring stayed convex.
			boolean simple = extrudeOutline(points, pos, npoints,
			                          scaledMinHeight, scaledHeight, convex);

			// Without holes, rings that scanned convex, and any ring of at most four points, are
			// fanned.
			if (convex && (simple || npoints <= 8)) {
				addFanTriangles(voff, npoints);
			} else if (!tessellated) {
				emitTessellated(voff, outline, i, pos);
				// One tessellator call covers the outline and all its holes, so later rings of
				// this polygon skip it.
				tessellated = true;
			}

			pos += offset;
		}
	}

	/**
	 * Fans the roof from the first point. Example: 5 points (npoints 10) give 3 triangles and 9
	 * indices.
	 */
	private void addFanTriangles(int voff, int npoints) {
		// Each point has a lower and an upper vertex. +1 selects the upper one, and +2 steps one
		// point.
		voff += 1;
		short a = (short) voff;

		ShortChain buf = buffers[2];

		npoints -= 4;
		for (int i = 0; i < npoints; i += 2) {

			buf.add(a, (short) (a + i + 2),
			                (short) (a + i + 4));

		}
		indexCount += (npoints / 2) * 3;
	}

	/**
	 * Tessellates the ring at index i together with the hole rings directly after it.
	 */
	private void emitTessellated(int voff, ShapeBuffer outline, int i, int pos) {
		short[] index = outline.index;
		float[] points = outline.points;

		int holes = 0;
		int nvertices = 0;
		int length = index.length;
		// count the outline and the holes following it
		for (int j = i; j < length; j++) {
			short offset = index[j];
			if (offset > 0) {
				nvertices += offset;
				holes++;
			} else
				break;
		}

		// Same +1 vertex base as addFanTriangles.
		voff += 1;
		int count = Tessellator.tessellate(points, pos, nvertices, index,
		                                i, holes, voff, buffers[2]);

		indexCount += count;
	}

	/**
	 * Adds a lower and an upper vertex per point, plus wall quads and top edges. Returns false
	 * once the ring turns both ways or changes direction sign more than twice on an axis.
	 */
	private boolean extrudeOutline(float[] points, int ppos,
			int length, float minHeight, float height, boolean convex) {

		// pad the vertex count to a multiple of four coordinates
		int pad = ((length % 4) != 0) ? 1 : 0;
		// Example: 3 points give length 6, padded to 8, so each ring adds a multiple of four
		// vertices.
		int npoints = length + (pad != 0 ? 2 : 0);

		// Starts from the last point, so the first turn is measured against the closing edge.
		float nx = points[ppos + length - 2];
		float ny = points[ppos + length - 1];
		float cx = points[ppos + 0];
		float cy = points[ppos + 1];

		// direction of the previous segment
		float ax = cx - nx;
		float ay = cy - ny;

		// x of the unit direction, scaled by 127 to a fixed point byte
		short firstNormal = (short) ((ax / (float) Math.sqrt(ax * ax + ay * ay) + 1.0f) * 127.0f);

		short z2 = (short) height;
		short z1 = (short) minHeight;

		// sign changes of the segment directions
		int changeX = 0;
		int changeY = 0;

		// direction (inside / outside) of previous turn
		int oldTurn = 0;

		int upos = vertexCount;
		clipper.start((int) cx, (int) cy);

		// k reaches length for the closing segment, and length + 2 for the padding pair.
		int end = npoints + 2;

		// current wall buffer (parity)
		int mi = 0;
		short prevNormal = firstNormal;

		for (int k = 2; k < end; k += 2) {

			if (k < length) {
				nx = points[ppos + k + 0];
				ny = points[ppos + k + 1];
			} else if (k == length) {
				nx = points[ppos + 0];
				ny = points[ppos + 1];
			} else {
				// pad with another vertex pair at the closing point
				short normals = (short) (firstNormal << 8 | prevNormal);

				// The padding pair sits on the first point and carries firstNormal in the high
				// byte.
				mainBuffer.add((short) (8.0f * cx), (short) (8.0f * cy), z1, normals);
				mainBuffer.add((short) (8.0f * cx), (short) (8.0f * cy), z2, normals);

				break;
			}

			// direction of the current segment
			float bx = nx - cx;
			float by = ny - cy;

			short normal = (short) ((bx / (float) Math.sqrt(bx * bx + by * by) + 1.0f) * 127.0f);

			short normals;
			// The two normal bytes swap places with the wall buffer parity.
			if (mi == 0)
				normals = (short) (prevNormal | normal << 8);
			else
				normals = (short) (prevNormal << 8 | normal);

			// Coordinates are stored times 8, so they must stay within ±4095 to fit a short.
			mainBuffer.add((short) (8.0f * cx), (short) (8.0f * cy), z1, normals);
			mainBuffer.add((short) (8.0f * cx), (short) (8.0f * cy), z2, normals);

			if (convex) {
				if ((ax < 0.0f ? 1 : -1) != (bx < 0.0f ? 1 : -1))
					changeX++;

				if ((ay < 0.0f ? 1 : -1) != (by < 0.0f ? 1 : -1))
					changeY++;

				if (changeX > 2 || changeY > 2)
					convex = false;

				// check direction inside/outside
				// by computing cross product
				float cross = ax * by - ay * bx;

				// Collinear points (cross 0) keep the previous turn.
				if (cross > 0.0f) {
					if (oldTurn == -1)
						convex = false;
					oldTurn = 1;
				} else if (cross < 0.0f) {
					if (oldTurn == 1)
						convex = false;
					oldTurn = -1;
				}
			}

			// A zero result adds no wall for this segment, but the vertex pair and the parity flip
			// still happen.
			if (clipper.clipNext((int) nx, (int) ny) == 0) {
				mi = (mi + 1) % 2;
			} else {
				// a and b are this point's lower and upper vertices; c and d are the next point's.
				short ait = (short) (k - 2 + upos);
				short bit = (short) (ait + 1);
				short cit = (short) (bit + 1);
				short dit = (short) (cit + 1);

				// end of polygon: replace c,d index with a,b
				if (pad == 0 && (k == length)) {
					// Without padding, the closing segment wraps to the first pair. Example: with
					// length 8, upos + 8 becomes upos.
					cit -= length;
					dit -= length;
				}

				// Two triangles form the wall quad between the two points.
				buffers[mi].add(ait, cit, bit);
				buffers[mi].add(bit, cit, dit);

				indexCount += 2 * 3;

				// next wall goes to the other buffer
				mi = (mi + 1) % 2;

				// Top outline edge between the upper vertices.
				buffers[3].add(bit, dit);
				indexCount += 2;
			}

			ay = by;
			ax = bx;
			cx = nx;
			cy = ny;
			prevNormal = normal;
		}

		// One vertex per coordinate, which is two per point plus padding.
		vertexCount += npoints;

		return convex;
	}

	/**
	 * Writes the index chains first, then the vertices, then frees all chains. vboIndex counts
	 * bytes, two per short.
	 */
	@Override
	public void putBuffers(ShortBuffer curVertexBuffer,
			ShortBuffer curIndexBuffer) {

		clipper = null;

		recycle();
		if (vertexCount == 0)
			return;

		indexStart = curIndexBuffer.position();

		for (int i = 0; i <= 4; i++) {
			if (buffers[i] != null)
				counts[i] += buffers[i].writeTo(curIndexBuffer);
		}

		vboIndex = curVertexBuffer.position() * 2;

		mainBuffer.writeTo(curVertexBuffer);

		release();
	}

	@Override
	protected void release() {
		clipper = null;

		recycle();
		if (buffers == null)
			return;

		for (int i = 0; i <= 4; i++) {
			if (buffers[i] != null) {
				buffers[i].free();
			}
		}

		buffers = null;

		mainBuffer.free();
		mainBuffer = null;
	}

	void recycle() {
		if (pooledBuffer != null) {
			// The pools are static, so this lock is shared by all instances.
			synchronized (bufferPool) {
				bufferPool.releaseAll(pooledBuffer.head());
				pooledBuffer = (PoolEntry) poolRecycler
						.release(pooledBuffer);
			}
		}
	}

	public PolygonTessellator getGroup() {
		return (PolygonTessellator) this.next;
	}

}
