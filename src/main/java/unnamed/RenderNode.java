/*
 * Drawable element contract: visiting another node, and reporting style, colour and visibility.
 */
package unnamed;

public interface RenderNode {

    Object visit(RenderNode feature);

    ToolbarAction getStyle();

    RenderColor getColor();

    boolean isVisible();
}
