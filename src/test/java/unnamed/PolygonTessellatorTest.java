/*
 * Tests for PolygonTessellator, fed ShapeElements whose index array gives each ring's length in
 * floats and whose points array holds x,y pairs. After tessellate, putBuffers writes vertex and
 * index data into ShortBuffers, and counts records the index count of each section: two wall
 * buffers, the roof, the outline, and a final entry that stays 0 in these cases. The tests cover a
 * square, a concave L, a ring with a hole, an explicitly closed ring, a triangle and a degenerate
 * ring, plus release and reuse in two object pools.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class PolygonTessellatorTest {

	/**
	 * Wraps the rings in a ShapeElement, runs the tessellator with the fixed arguments used by
	 * every test, and returns it for inspection.
	 */
	static PolygonTessellator run(short[] index, float... points) {
		ShapeElement e = new ShapeElement();
		e.index = index;
		e.points = points;
		PolygonTessellator t = new PolygonTessellator(0, 1, null);
		t.tessellate(e, 200, 0);
		return t;
	}

	/**
	 * An axis-aligned square of side 10: four points as eight floats.
	 */
	static final float[] SQUARE = { 10, 10, 20, 10, 20, 20, 10, 20 };

	@Test
	public void squareIntoBuffers() {
		PolygonTessellator t = run(new short[] { 8 }, SQUARE);
		ShortBuffer vertices = ShortBuffer.allocate(40), indices = ShortBuffer.allocate(40);
		// One short is placed first, so the tessellator's output starts at position 1; the later
		// position of 33 means 32 shorts were written for eight vertices, four shorts each.
		vertices.put((short) 0);
		t.putBuffers(vertices, indices);
		// walls alternate between buffers 0 and 1, then the roof fan, then the outline edges
		assertEquals("[12, 12, 6, 8, 0]", Arrays.toString(t.counts));
		// 38 is the sum of the counts: 12 + 12 + 6 + 8.
		assertEquals(38, t.indexCount);
		assertEquals(8, t.vertexCount);
		assertEquals(2, t.vboIndex);
		short[] i = indices.array();
		// The first wall quad is two triangles over vertices 0 to 3; indices 24 to 29 are the roof
		// fan over the odd vertices 1, 3, 5, 7, and 30 onward begins the outline.
		assertEquals("[0, 2, 1, 1, 2, 3]", Arrays.toString(Arrays.copyOf(i, 6)));
		assertEquals("[1, 3, 5, 1, 5, 7, 1, 3]", Arrays.toString(Arrays.copyOfRange(i, 24, 32)));
		assertEquals(33, vertices.position());
		assertEquals("[80, 80, 0]", Arrays.toString(Arrays.copyOfRange(vertices.array(), 1, 4)));
		assertEquals(20, vertices.get(7));
	}

	/**
	 * Collects the distinct vertex indices of the roof section, which starts after the two wall
	 * sections and is counts[2] long.
	 */
	static TreeSet<Short> roof(PolygonTessellator t) {
		ShortBuffer indices = ShortBuffer.allocate(200);
		t.putBuffers(ShortBuffer.allocate(200), indices);
		TreeSet<Short> s = new TreeSet<Short>();
		for (int i = t.counts[0] + t.counts[1]; i < t.counts[0] + t.counts[1] + t.counts[2]; i++)
			s.add(indices.get(i));
		return s;
	}

	@Test
	public void rings() {
		// concave L: six points, earcut gives four triangles on the upper vertices
		PolygonTessellator t = run(new short[] { 12 }, 10, 10, 30, 10, 30, 20, 20, 20, 20, 30, 10, 30);
		// The roof uses every odd vertex 1 to 11, and its 12 indices make the four triangles.
		assertEquals("[1, 3, 5, 7, 9, 11]", roof(t).toString());
		assertEquals(12, t.counts[2]);
		// square with a hole: eight triangles over both rings, walls for both
		t = run(new short[] { 8, 8 }, 10, 10, 50, 10, 50, 50, 10, 50, 20, 20, 20, 40, 40, 40, 40, 20);
		assertEquals("[1, 3, 5, 7, 9, 11, 13, 15]", roof(t).toString());
		// Both rings get walls; the roof joins the odd vertices of both rings in 24 indices (eight
		// triangles), and the outline has 16 indices.
		assertEquals("[24, 24, 24, 16, 0]", Arrays.toString(t.counts));
		// explicitly closed square: the repeated point is dropped
		t = run(new short[] { 10 }, 10, 10, 20, 10, 20, 20, 10, 20, 10, 10);
		// Each kept point gives two vertices, so four distinct points give eight.
		assertEquals(8, t.vertexCount);
		assertEquals("[1, 3, 5, 7]", roof(t).toString());
		// triangle: padded to eight vertices, one fan triangle
		t = run(new short[] { 6 }, 10, 10, 20, 10, 10, 20);
		// Three points would give six vertices; eight are counted.
		assertEquals(8, t.vertexCount);
		assertEquals("[1, 3, 5]", roof(t).toString());
		// fewer than three points: nothing
		t = run(new short[] { 4 }, 10, 10, 20, 10);
		assertEquals(0, t.vertexCount + t.indexCount);
		// the wall on the tile edge is left out: 3 walls, 3 edges, the roof
		assertEquals(18 + 6 + 6, run(new short[] { 8 }, 0, 10, 20, 10, 20, 20, 0, 20).indexCount);
	}

	@Test
	public void poolsTakeEntriesBack() {
		// release hands back the entry's next link, and get returns the released entry with its
		// key and value cleared.
		EntryPool entries = new EntryPool();
		PooledEntry e = new PooledEntry(), next = new PooledEntry();
		e.key = "k";
		e.value = "v";
		e.next = next;
		assertSame(next, entries.release(e));
		assertSame(e, entries.get());
		assertNull(e.key);
		assertNull(e.value);

		ObjectPoolAdapter nodes = new ObjectPoolAdapter();
		PoolNode node = new PoolNode(), after = new PoolNode();
		ChildNode child = new ChildNode();
		node.child = child;
		node.payload = "p";
		node.next = after;
		// recycle likewise returns the next link, gives the child back to ChildNode.pool, and
		// leaves the node without child or payload when it is taken again.
		assertSame(after, nodes.recycle(node));
		assertSame(child, ChildNode.pool.get());
		assertSame(node, nodes.get());
		assertNull(node.child);
		assertNull(node.payload);
	}
}
