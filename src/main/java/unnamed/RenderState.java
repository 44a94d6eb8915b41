/*
 * Static helpers that switch blending and enable up to two vertex attribute arrays on the shared
 * RenderItem GL.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * GL state switches of the renderers.
 */
public class RenderState {

	/**
	 * Switches alpha blending.
	 */
	public static void setEnabled(boolean blend) {
		if (blend)
			RenderItem.gl.enable(GLES20.GL_BLEND);
		else
			RenderItem.gl.disable(GLES20.GL_BLEND);
	}

	/**
	 * Enables the vertex attribute arrays; -1 stands for none.
	 */
	public static void enableAttributes(int a, int b) {
		// Negative indices are skipped, so one call can enable one array or two.
		if (a >= 0)
			RenderItem.gl.enableVertexAttribArray(a);
		if (b >= 0)
			RenderItem.gl.enableVertexAttribArray(b);
	}
}
