package unnamed;

/**
 * GL buffer object holding indices.
 */
public class BufferObject {

	public int id;

	public void bind() {
		RenderItem.gl.bindBuffer(34963, id); // GL_ELEMENT_ARRAY_BUFFER
	}
}
