/*
 * Render item for a triangle mesh, holding its style, its index buffer with the index count, and
 * its vertex and height offsets. It passes 3 to the RenderItem constructor.
 */
package unnamed;

/**
 * Mesh of triangles with its index buffer, drawn by MeshLayerRenderer.
 */
public class MeshItem extends RenderItem {

	public MeshStyle style;
	public BufferObject indices;
	public int indexCount;
	/** Byte offset of the vertices in the bound vertex buffer. */
	public int vertexOffset;
	/** Height above ground in meters. */
	public float heightOffset;

	public MeshItem() {
		super(3);
	}
}
