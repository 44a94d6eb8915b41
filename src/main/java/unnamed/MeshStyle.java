package unnamed;

/**
 * Fill of a mesh.
 */
public class MeshStyle {

	/** ARGB */
	public int color;
}
