/*
 * Holds a GL buffer id and binds it as the element array buffer.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * GL buffer object holding indices.
 */
public class BufferObject {

	public int id;

	public void bind() {
		RenderItem.gl.bindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, id);
	}
}
