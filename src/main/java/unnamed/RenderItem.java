/*
 * Pooled render-list element whose fixed int type selects how it is drawn; all items share one
 * static GL.
 */
package unnamed;

/**
 * Element of a render list; type tells how it is drawn (3: mesh).
 */
public class RenderItem extends Poolable {

	/** The GL that all drawing goes to. */
	public static GL gl = new AndroidGL();

	public final int type;

	public RenderItem(int type) {
		this.type = type;
	}
}
