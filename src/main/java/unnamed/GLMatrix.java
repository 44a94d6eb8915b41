/*
 * Starts as the identity matrix and uploads all 16 values as one uniform through the shared GL
 * instance.
 */
package unnamed;

/**
 * 4x4 matrix for a shader, column-major as GL takes it.
 */
public class GLMatrix {

	public final float[] values = new float[16];

	public GLMatrix() {
		values[0] = values[5] = values[10] = values[15] = 1;
	}

	public void bind(int location) {
		RenderItem.gl.uniformMatrix4fv(location, 1, false, values, 0);
	}
}
