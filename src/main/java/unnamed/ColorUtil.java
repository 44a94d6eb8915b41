/*
 * Turns packed ARGB ints into the four float components a shader uniform expects.
 */
package unnamed;

/**
 * Colours for shaders.
 */
public class ColorUtil {

	/**
	 * Sets an ARGB colour, its alpha multiplied by alpha, to a vec4 uniform.
	 */
	public static void setColor(int location, int color, float alpha) {
		// The unsigned shift keeps the alpha byte positive; for example, 0x80FF0000 with alpha 0.5
		// gives a ≈ 0.25 and red 1.0.
		float a = ((color >>> 24) & 0xff) / 255f * alpha;
		RenderItem.gl.uniform4f(location, ((color >> 16) & 0xff) / 255f, ((color >> 8) & 0xff) / 255f,
				(color & 0xff) / 255f, a);
	}
}
