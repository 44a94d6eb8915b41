/*
 * A SAX handler that draws SVG elements directly onto a Surface's Painter as they are parsed, and
 * collects the bounds of filled shapes in totalBounds. startElement sets the scale from the svg
 * width, gathers gradient stops into currentGradient, tracks display none groups with a depth
 * counter so nested shapes are skipped, and paints rect, line, circle, ellipse, polygon, polyline
 * and path through applyFill and applyStroke. A g with id bounds switches to a mode in which only
 * a rect's box is stored in rectBounds. endElement stores finished gradients by id and unwinds the
 * group state. Colour replacement and monochrome act only on elements started after they are set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class SvgHandler extends DefaultHandler {

    /**
     * A fill or stroke colour that equals replacedColor after its alpha byte is forced to 0xff is
     * swapped for replacementColor. For example, colour value 0xff0000 becomes 0xffff0000 and so
     * matches a replacedColor of 0xffff0000. A null replacedColor turns the swap off.
     */
    public void setColorReplacement(Integer replacedColor, Integer replacementColor) {
        this.replacedColor = replacedColor;
        this.replacementColor = replacementColor;
    }

    /**
     * In monochrome mode every visible fill is painted 0xffffff and no stroke is applied.
     */
    public void setMonochrome(boolean monochrome) {
        this.monochrome = monochrome;
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    /**
     * Sets the painter for a fill and returns whether the shape should be filled. display none
     * gives false. A fill naming a url(#...) reference paints nothing and returns false. If
     * neither fill nor stroke is given, the fill defaults to white.
     */
    private boolean applyFill(StyleAttributes attributes, HashMap seenIds) {
        boolean applied = false;

        if (!"none".equals(attributes.getString("display"))) {
            if (monochrome) {
                painter.setColor(0xffffff);
                applied = true;
            } else {
                String fill = attributes.getString("fill");

                if (fill != null && fill.startsWith("url(#")) {
                } else {
                    Integer color = attributes.getColor("fill");

                    if (color != null) {
                        setPaintColor(attributes, color, true);
                        applied = true;
                    } else if (attributes.getString("fill") == null && attributes.getString("stroke") == null) {
                        // neither fill nor stroke given: fill white
                        painter.setColor(0xffffffff);
                        applied = true;
                    }
                }
            }
        }

        return applied;
    }

    /**
     * A stroke applies only outside monochrome mode, when display is not none and the stroke
     * colour parses. stroke-width is set when present; otherwise the painter keeps the width it
     * already has.
     */
    private boolean applyStroke(StyleAttributes attributes) {
        boolean applied = false;

        if (!monochrome && !"none".equals(attributes.getString("display"))) {
            Integer color = attributes.getColor("stroke");

            if (color != null) {
                setPaintColor(attributes, color, false);
                Float width = attributes.getFloat("stroke-width");

                if (width != null) {
                    painter.setStrokeWidth(width.floatValue());
                }

                applied = true;
            }
        }

        return applied;
    }

    /**
     * Builds a gradient description from the element's attributes, and any missing coordinate
     * defaults to 0. A leading # is removed from href so it matches the keys in gradients. Stops
     * are added later by the stop elements.
     */
    private GradientSpec parseGradient(boolean linear, Attributes attributes) {
        GradientSpec gradient = new GradientSpec();
        gradient.id = SvgParser.getStringAttribute("id", attributes);
        gradient.linear = linear;

        if (linear) {
            gradient.x1 = SvgParser.getFloatAttribute("x1", attributes, 0.f);
            gradient.x2 = SvgParser.getFloatAttribute("x2", attributes, 0.f);
            gradient.y1 = SvgParser.getFloatAttribute("y1", attributes, 0.f);
            gradient.y2 = SvgParser.getFloatAttribute("y2", attributes, 0.f);
        } else {
            gradient.cx = SvgParser.getFloatAttribute("cx", attributes, 0.f);
            gradient.cy = SvgParser.getFloatAttribute("cy", attributes, 0.f);
            gradient.r = SvgParser.getFloatAttribute("r", attributes, 0.f);
        }

        String href = SvgParser.getStringAttribute("href", attributes);

        if (href != null) {
            gradient.href = href.startsWith("#") ? href.substring(1) : href;
        }

        return gradient;
    }

    private void setPaintColor(StyleAttributes attributes, Integer color, boolean isFill) {
        // Alpha is forced to 0xff before the replacement check, so replacedColor is compared with
        // an opaque colour. For example, 0x00336699 becomes 0xff336699.
        int c = 0xff000000 | color.intValue() & 0xffffff;

        if (replacedColor != null && replacedColor.intValue() == c) {
            c = replacementColor.intValue();
        }

        painter.setColor(c);

        // Alpha comes from opacity, or else from fill-opacity or stroke-opacity, scaled to 0..255
        // and truncated. For example, opacity 0.5 gives (int) 127.5 = 127. With none of these, the
        // paint stays fully opaque.
        int alpha = 0xff;
        Float opacity = attributes.getFloat("opacity");

        if (opacity == null) {
            opacity = attributes.getFloat(isFill ? "fill-opacity" : "stroke-opacity");
        }

        if (opacity == null) {
            painter.setAlpha(alpha);
        } else {
            painter.setAlpha((int) (opacity.floatValue() * alpha));
        }
    }

    /**
     * Grows totalBounds to include the point. Its edges start at plus and minus infinity, so the
     * first point sets all four edges.
     */
    private void extendTotalBounds(float x, float y) {
        if (x < totalBounds.minX) {
            totalBounds.minX = x;
        }
        if (x > totalBounds.maxX) {
            totalBounds.maxX = x;
        }
        if (y < totalBounds.minY) {
            totalBounds.minY = y;
        }
        if (y > totalBounds.maxY) {
            totalBounds.maxY = y;
        }
    }

    private void extendTotalBoundsRect(float x, float y, float w, float h) {
        extendTotalBounds(x, y);
        extendTotalBounds(x + w, y + h);
    }

    /**
     * Uses shapeBounds as scratch space and overwrites whatever it held.
     */
    private void extendBoundsPath(Path path) {
        path.getBounds(shapeBounds, false);
        extendTotalBounds(shapeBounds.minX, shapeBounds.minY);
        extendTotalBounds(shapeBounds.maxX, shapeBounds.maxY);
    }

    private void beginShape(Attributes attributes) {
    }

    private void endShape() {
    }

    @Override
    public void startElement(String namespaceUri, String name, String qName, Attributes attributes) {
        // Each element starts from opaque black so that the colour and alpha of the previous
        // element do not carry over; stroke width is not reset.
        painter.setAlpha(0xff);
        painter.setColor(0, 0, 0);

        // Inside the bounds group, only a rect's box is recorded, as x, y, x+width, y+height.
        // Nothing is drawn and nested groups are not counted. A missing x or y defaults to 0, but
        // width and height are required.
        if (inBounds) {
            if (name.equals("rect")) {
                Float x = SvgParser.getFloatAttribute("x", attributes);
                if (x == null) {
                    x = 0.f;
                }
                Float y = SvgParser.getFloatAttribute("y", attributes);
                if (y == null) {
                    y = 0.f;
                }
                Float width = SvgParser.getFloatAttribute("width", attributes);
                Float height = SvgParser.getFloatAttribute("height", attributes);
                rectBounds = new Bounds(x, y, x + width, y + height);
            }

            return;
        }

        // Only the width sets the scale: canvas width divided by the svg width rounded up. For
        // example, a canvas 480 wide and an svg width of 239.5 give 480/240 = 2.0.
        if (name.equals("svg")) {
            int width = (int) Math.ceil(SvgParser.getFloatAttribute("width", attributes).floatValue());

            // scale to the canvas width
            float x2 = (float) canvas.getWidth() / width;
            float y2 = (float) canvas.getWidth() / width;
            scale = Math.min(x2, y2);
            this.painter.setScale(scale);
        } else if (name.equals("defs")) {
        } else if (name.equals("linearGradient")) {
            currentGradient = parseGradient(true, attributes);
        } else if (name.equals("radialGradient")) {
            currentGradient = parseGradient(false, attributes);
        } else if (name.equals("stop")) {
            // Stops outside a gradient element are ignored. stop-color is read from the style
            // attribute as hex, with or without a leading #, and the stop is white without it.
            // stop-opacity is ORed in as the top byte; for example, #336699 with opacity 0.5 gives
            // round(127.5) = 128, so 0x80336699. Without stop-opacity, alpha is 0xff.
            if (currentGradient != null) {
                float offset = SvgParser.getFloatAttribute("offset", attributes);
                String style = SvgParser.getStringAttribute("style", attributes);

                StyleParser parser = new StyleParser(style);

                String color = parser.getProperty("stop-color");
                int c = 0xffffffff;

                if (color != null) {
                    c = color.startsWith("#") ? Integer.parseInt(color.substring(1), 16)
                            : Integer.parseInt(color, 16);
                }

                String opacity = parser.getProperty("stop-opacity");

                if (opacity != null) {
                    c = c | (Math.round(Float.parseFloat(opacity) * 255) << 24);
                } else {
                    c = c | 0xff000000;
                }

                currentGradient.offsets.add(Float.valueOf(offset));
                currentGradient.colors.add(Integer.valueOf(c));
            }
        } else if (name.equals("g")) {
            // A g whose id is bounds, in any case, enters rect-capture mode until the next g end
            // tag.
            if ("bounds".equalsIgnoreCase(SvgParser.getStringAttribute("id", attributes))) {
                inBounds = true;
            }

            // While skipping, each nested g raises skipDepth so that the matching end tags can
            // unwind it. A display none g starts skipping at depth 1 only if no skip is already
            // active.
            if (skipping) {
                skipDepth++;
            }

            if ("none".equals(SvgParser.getStringAttribute("display", attributes))) {
                if (!skipping) {
                    skipping = true;
                    skipDepth = 1;
                }
            }
        } else if (!skipping && name.equals("rect")) {
            Float x = SvgParser.getFloatAttribute("x", attributes);
            if (x == null) {
                x = 0.f;
            }
            Float y = SvgParser.getFloatAttribute("y", attributes);
            if (y == null) {
                y = 0.f;
            }
            Float width = SvgParser.getFloatAttribute("width", attributes);
            Float height = SvgParser.getFloatAttribute("height", attributes);

            beginShape(attributes);

            StyleAttributes styleAttributes = new StyleAttributes(attributes);

            // Bounds grow only when a fill is applied, using the raw floats, while drawing uses
            // the rounded values. Shapes that are only stroked do not extend totalBounds, except
            // for line.
            if (applyFill(styleAttributes, seenIds)) {
                extendTotalBoundsRect(x.floatValue(), y.floatValue(), width.floatValue(), height.floatValue());
                painter.fillRect(SvgParser.roundBoxed(x), SvgParser.roundBoxed(y), SvgParser.roundBoxed(width),
                        SvgParser.roundBoxed(height));
            }

            if (applyStroke(styleAttributes)) {
                painter.strokeRect(SvgParser.roundBoxed(x), SvgParser.roundBoxed(y), SvgParser.roundBoxed(width),
                        SvgParser.roundBoxed(height));
            }

            endShape();
        } else if (!skipping && name.equals("line")) {
            Float x1 = SvgParser.getFloatAttribute("x1", attributes);
            Float x2 = SvgParser.getFloatAttribute("x2", attributes);
            Float y1 = SvgParser.getFloatAttribute("y1", attributes);
            Float y2 = SvgParser.getFloatAttribute("y2", attributes);

            StyleAttributes styleAttributes = new StyleAttributes(attributes);

            // A line has no fill, so both its bounds and its drawing depend on a stroke colour.
            if (applyStroke(styleAttributes)) {
                beginShape(attributes);
                extendTotalBounds(x1.floatValue(), y1.floatValue());
                extendTotalBounds(x2.floatValue(), y2.floatValue());
                painter.strokeLine(SvgParser.roundBoxed(x1), SvgParser.roundBoxed(y1), SvgParser.roundBoxed(x2),
                        SvgParser.roundBoxed(y2));
                endShape();
            }
        } else if (!skipping && name.equals("circle")) {
            Float cx = SvgParser.getFloatAttribute("cx", attributes);
            Float cy = SvgParser.getFloatAttribute("cy", attributes);
            Float r = SvgParser.getFloatAttribute("r", attributes);

            // A circle missing cx, cy or r is skipped. Its bounds are the square cx±r, cy±r; for
            // example, cx 10, cy 20, r 5 gives (5,15) to (15,25).
            if (cx != null && cy != null && r != null) {
                beginShape(attributes);

                StyleAttributes styleAttributes = new StyleAttributes(attributes);

                if (applyFill(styleAttributes, seenIds)) {
                    extendTotalBounds(cx.floatValue() - r.floatValue(), cy.floatValue() - r.floatValue());
                    extendTotalBounds(cx.floatValue() + r.floatValue(), cy.floatValue() + r.floatValue());
                    painter.fillCircle(SvgParser.roundBoxed(cx), SvgParser.roundBoxed(cy), SvgParser.roundBoxed(r));
                }

                if (applyStroke(styleAttributes)) {
                    painter.drawCircle(SvgParser.roundBoxed(cx), SvgParser.roundBoxed(cy), SvgParser.roundBoxed(r));
                }

                endShape();
            }
        } else if (!skipping && name.equals("ellipse")) {
            Float cx = SvgParser.getFloatAttribute("cx", attributes);
            Float cy = SvgParser.getFloatAttribute("cy", attributes);
            Float rx = SvgParser.getFloatAttribute("rx", attributes);
            Float ry = SvgParser.getFloatAttribute("ry", attributes);

            if (cx != null && cy != null && rx != null && ry != null) {
                beginShape(attributes);

                StyleAttributes styleAttributes = new StyleAttributes(attributes);

                // shapeBounds holds the ellipse's box for both fillEllipse and drawEllipse.
                shapeBounds.set(cx.floatValue() - rx.floatValue(), cy.floatValue() - ry.floatValue(), cx.floatValue()
                        + rx.floatValue(), cy.floatValue() + ry.floatValue());

                if (applyFill(styleAttributes, seenIds)) {
                    extendTotalBounds(cx.floatValue() - rx.floatValue(), cy.floatValue() - ry.floatValue());
                    extendTotalBounds(cx.floatValue() + rx.floatValue(), cy.floatValue() + ry.floatValue());
                    painter.fillEllipse(shapeBounds);
                }

                if (applyStroke(styleAttributes)) {
                    painter.drawEllipse(shapeBounds);
                }

                endShape();
            }
        } else if (!skipping && (name.equals("polygon") || name.equals("polyline"))) {
            // points is read as a flat list of numbers; with fewer than two numbers nothing is
            // drawn. The loop reads the entry at i + 1 for each even i, so the list must hold
            // whole x,y pairs.
            PathNumbers numbers = SvgParser.getAttributeList("points", attributes);

            if (numbers != null) {
                Path path = new Path();
                ArrayList list = numbers.values;

                if (list.size() > 1) {
                    beginShape(attributes);

                    StyleAttributes styleAttributes = new StyleAttributes(attributes);

                    path.moveTo(SvgParser.roundBoxed((Float) list.get(0)), SvgParser.roundBoxed((Float) list.get(1)));

                    for (int i = 2; i < list.size(); i += 2) {
                        float x = ((Float) list.get(i)).floatValue();
                        float y = ((Float) list.get(i + 1)).floatValue();
                        path.lineTo(SvgParser.round(x), SvgParser.round(y));
                    }

                    // Only polygon closes the path back to its first point; polyline stays open.
                    if (name.equals("polygon")) {
                        path.close();
                    }

                    if (applyFill(styleAttributes, seenIds)) {
                        extendBoundsPath(path);
                        painter.fillPath(path);
                    }

                    if (applyStroke(styleAttributes)) {
                        painter.strokePath(path);
                    }

                    endShape();
                }
            }
        } else if (!skipping && name.equals("path")) {
            // The path is built from the d attribute and is then filled and stroked like the other
            // shapes.
            Path path = SvgParser.parsePathData(SvgParser.getStringAttribute("d", attributes));

            beginShape(attributes);

            StyleAttributes styleAttributes = new StyleAttributes(attributes);

            if (applyFill(styleAttributes, seenIds)) {
                extendBoundsPath(path);
                painter.fillPath(path);
            }

            if (applyStroke(styleAttributes)) {
                painter.strokePath(path);
            }

            endShape();
        } else if (!skipping) {
        }
    }

    @Override
    public void characters(char ch[], int start, int length) {
    }

    @Override
    public void endElement(String namespaceUri, String name, String qName) {
        if (name.equals("svg")) {
        } else if (name.equals("linearGradient")) {
            // A gradient without an id is not stored. If its href names a gradient already in
            // gradients, currentGradient is replaced by that gradient's inheritFrom result, so a
            // referenced gradient must appear earlier in the document.
            if (currentGradient.id != null) {
                if (currentGradient.href != null) {
                    GradientSpec gradient = (GradientSpec) gradients.get(currentGradient.href);

                    if (gradient != null) {
                        currentGradient = gradient.inheritFrom(currentGradient);
                    }
                }

                int[] colors = new int[currentGradient.colors.size()];

                for (int i = 0; i < colors.length; i++) {
                    colors[i] = ((Integer) currentGradient.colors.get(i)).intValue();
                }

                float[] offsets = new float[currentGradient.offsets.size()];

                for (int i = 0; i < offsets.length; i++) {
                    offsets[i] = ((Float) currentGradient.offsets.get(i)).floatValue();
                }

                gradients.put(currentGradient.id, currentGradient);

            }
        } else if (name.equals("radialGradient")) {
            if (currentGradient.id != null) {
                if (currentGradient.href != null) {
                    GradientSpec gradient = (GradientSpec) gradients.get(currentGradient.href);

                    if (gradient != null) {
                        currentGradient = gradient.inheritFrom(currentGradient);
                    }
                }

                int[] colors = new int[currentGradient.colors.size()];

                for (int i = 0; i < colors.length; i++) {
                    colors[i] = ((Integer) currentGradient.colors.get(i)).intValue();
                }

                float[] offsets = new float[currentGradient.offsets.size()];

                for (int i = 0; i < offsets.length; i++) {
                    offsets[i] = ((Float) currentGradient.offsets.get(i)).floatValue();
                }

                if (currentGradient.href != null) {
                    GradientSpec gradient = (GradientSpec) gradients.get(currentGradient.href);

                    if (gradient != null) {
                        currentGradient = gradient.inheritFrom(currentGradient);
                    }
                }
                gradients.put(currentGradient.id, currentGradient);
            }
        } else if (name.equals("g")) {
            // Any g end tag clears bounds mode. While skipping, it lowers skipDepth, and reaching
            // 0 resumes drawing; for example, display none on an outer g with one nested g gives
            // depth 2, so drawing resumes at the second end tag. seenIds is cleared at every g
            // end.
            if (inBounds) {
                inBounds = false;
            }

            if (skipping) {
                skipDepth--;
                if (skipDepth == 0) {
                    skipping = false;
                }
            }

            seenIds.clear();
        }
    }

    Surface canvas;
    Painter painter;
    Bounds shapeBounds = new Bounds();
    Bounds rectBounds = null;
    /**
     * The edges start inverted, with minimums at plus infinity and maximums at minus infinity, so
     * the bounds stay empty until a filled shape extends them.
     */
    Bounds totalBounds = new Bounds(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY);
    Integer replacedColor = null;
    Integer replacementColor = null;
    boolean monochrome = false;
    HashMap seenIds = new HashMap();
    /**
     * Maps a gradient id, without its leading #, to its GradientSpec; entries are used as href
     * targets for later gradients.
     */
    HashMap gradients = new HashMap();
    GradientSpec currentGradient = null;
    private boolean skipping = false;
    private int skipDepth = 0;
    private boolean inBounds = false;
    /**
     * Set when the svg element starts and passed to the painter.
     */
    float scale;
    SvgElement root = new DefaultSvgElement();

    /**
     * The painter is taken from the canvas once; all drawing goes to it, and the canvas width sets
     * the scale.
     */
    SvgHandler(Surface canvas) {
        this.canvas = canvas;
        painter = this.canvas.getPainter();
    }

}
