/*
 * Abstract render item that writes its vertices and indices into shared short buffers and records
 * its group and vertex offset.
 */
package unnamed;

import java.nio.ShortBuffer;

/**
 * Render item that builds vertex and index data and puts them into shared buffers.
 */
public abstract class BufferLayer extends RenderItem {

	public int group;
	/** Byte offset of the vertices in the vertex buffer. */
	public int vboIndex;

	public BufferLayer(int type) {
		super(type);
	}

	public abstract void putBuffers(ShortBuffer vertexBuffer, ShortBuffer indexBuffer);

	protected abstract void release();
}
