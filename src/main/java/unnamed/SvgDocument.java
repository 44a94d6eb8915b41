/*
 * Result of SVG parsing. The drawn picture and the root element are fixed at construction, while
 * the filled bounds are set afterwards through setTotalBounds.
 */
package unnamed;

/**
 * A parsed SVG document: the picture it was drawn into, its root element and the bounds of what
 * it filled (null when nothing was filled).
 */
public class SvgDocument
{
	final Surface picture;
	final SvgElement root;
	Bounds totalBounds;

	SvgDocument(Surface picture, SvgElement root)
	{
		this.picture = picture;
		this.root = root;
	}

	void setTotalBounds(Bounds totalBounds)
	{
		this.totalBounds = totalBounds;
	}
}
