/*
 * Drawing target that accepts positioned, styled text or a whole canvas item.
 */
package unnamed;

public interface Canvas {

    void drawText(String text, float x, float y, PaintStyle paint);

    void drawItem(CanvasItem item);
}
