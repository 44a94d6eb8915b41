/*
 * A concrete SvgElement that adds nothing to the inherited behaviour.
 */
package unnamed;

public class DefaultSvgElement extends SvgElement
{
}
