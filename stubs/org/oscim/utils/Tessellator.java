/*
 * Stand-in for the vtm library's org.oscim.utils.Tessellator, whose served version takes int[]
 * ring sizes and a VertexData; PolygonTessellator hands short[] and its own ShortChain. The
 * triangulation is done by earcut4j.
 */
package org.oscim.utils;

import java.util.Arrays;
import java.util.List;

import earcut4j.Earcut;
import unnamed.ShortChain;

public class Tessellator {

	/**
	 * Triangulates an outline and its holes: rings number of rings from index[ipos], their
	 * x,y coordinates from points[ppos]. Writes the triangle indices to out and returns their
	 * count. Indices follow PolygonTessellator's vertex layout: two vertices per point, each
	 * ring padded to a multiple of four vertices, a ring's repeated closing point and rings of
	 * fewer than three points left out; point j of a ring starting at vertex v gets
	 * vertexOffset + v + 2 * j.
	 */
	public static int tessellate(float[] points, int ppos, int plen, short[] index, int ipos,
			int rings, int vertexOffset, ShortChain out) {
		double[] coords = new double[plen];
		int[] vertex = new int[plen / 2];
		int[] holes = new int[rings];
		int n = 0, nholes = 0, base = vertexOffset;
		for (int r = 0, pos = ppos; r < rings; pos += index[ipos + r], r++) {
			int len = index[ipos + r];
			if (points[pos] == points[pos + len - 2] && points[pos + 1] == points[pos + len - 1])
				len -= 2;
			if (len < 6)
				continue;
			if (n > 0)
				holes[nholes++] = n;
			for (int k = 0; k < len; k += 2) {
				coords[2 * n] = points[pos + k];
				coords[2 * n + 1] = points[pos + k + 1];
				vertex[n++] = base + k;
			}
			base += len + (len % 4 != 0 ? 2 : 0);
		}
		List<Integer> triangles = Earcut.earcut(Arrays.copyOf(coords, 2 * n),
				Arrays.copyOf(holes, nholes), 2);
		for (int i = 0; i + 2 < triangles.size(); i += 3)
			out.add((short) vertex[triangles.get(i)], (short) vertex[triangles.get(i + 1)],
					(short) vertex[triangles.get(i + 2)]);
		return triangles.size();
	}
}
