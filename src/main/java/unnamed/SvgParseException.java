/*
 * Unchecked wrapper that keeps the underlying exception as its cause.
 */
package unnamed;

/**
 * An SVG document that could not be read or drawn.
 */
public class SvgParseException extends RuntimeException
{
	public SvgParseException(Exception cause)
	{
		super(cause);
	}
}
