/*
 * Records GL calls through RecordingGL to check how MeshLayerRenderer.drawMesh walks a linked list
 * of RenderItems: it draws the consecutive MeshItems and returns the first item of another kind.
 * For each mesh it sets the height uniform, binds the index buffer, sets the colour, points the
 * position attribute at the vertex offset and draws the indices; the log is filtered to just those
 * calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MeshLayerRendererTest {

	static MeshItem mesh(MeshStyle style, int buffer, int count, int offset, float height) {
		MeshItem m = new MeshItem();
		m.style = style;
		// A buffer id of 0 or less leaves indices null.
		if (buffer > 0) {
			m.indices = new BufferObject();
			m.indices.id = buffer;
		}
		m.indexCount = count;
		m.vertexOffset = offset;
		m.heightOffset = height;
		return m;
	}

	@Test
	public void drawsConsecutiveMeshes() {
		List<String> calls = RecordingGL.install();
		MeshLayerRenderer.initMeshLayer();
		MeshProgram p = MeshLayerRenderer.meshLayer;
		MeshStyle green = new MeshStyle();
		green.color = 0xff00ff00;
		// Only a and b appear in the expected calls. c, which has no index buffer, adds no draw;
		// the run stops at other, which ends with a rebind to 0, and last is never reached.
		RenderItem a = mesh(null, 7, 6, 0, 0), b = mesh(green, 8, 3, 16, 10), c = mesh(green, 0, 9, 0, 0);
		RenderItem other = new RenderItem(4), last = mesh(null, 9, 3, 0, 0);
		a.next = b;
		b.next = c;
		c.next = other;
		other.next = last;
		ViewParams view = new ViewParams();
		view.position.y = 0.5;

		calls.clear();
		assertSame(other, MeshLayerRenderer.drawMesh(a, view));
		List<String> draw = new ArrayList<String>();
		for (String call : calls)
			if (call.matches("(uniform[14]f|bindBuffer|vertexAttribPointer|drawElements).*"))
				draw.add(call);
		int h = p.heightHandle, col = p.colorHandle, pos = p.positionHandle;
		// b's height offset of 10 is divided by groundScale at the view position. With y 0.5 that
		// scale is 78271.516, as the last assertion checks. a has a null style and gets the fixed
		// default colour shown in the expected string.
		float height = 10 / ProjectionMath.groundScale(view.position);
		assertEquals("[uniform1f[" + h + ", 0.0], bindBuffer[34963, 7], uniform4f[" + col + ", 0.0, 0.0, 1.0, 0.4], "
				+ "vertexAttribPointer[" + pos + ", 2, 5122, false, 0, 0], drawElements[4, 6, 5123, 0], "
				+ "uniform1f[" + h + ", " + height + "], bindBuffer[34963, 8], uniform4f[" + col + ", 0.0, 1.0, 0.0, 1.0], "
				+ "vertexAttribPointer[" + pos + ", 2, 5122, false, 0, 16], drawElements[4, 3, 5123, 0], "
				+ "bindBuffer[34963, 0]]", draw.toString());
		assertEquals(10 / 78271.516f, height, 1e-9); // meters per pixel at the equator, scale 1, 512 px tiles
	}
}
