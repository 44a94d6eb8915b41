/*
 * Renders SVG snippets in two ways. parse() wraps a body in a 100-wide svg root and renders it
 * through SvgParser at 200x200, so every SVG coordinate doubles in pixels. draw() drives
 * SvgHandler directly through a SAX parser on a 100x100 surface at scale 1, which reaches the
 * color replacement and monochrome settings. The tests read back ARGB pixels, the collected
 * bounds, gradient specs, path bounds, and the exceptions raised for malformed numbers.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.xml.sax.InputSource;

import wmdev.apps.navBrowser.AppTestRunner;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgParserTest {

    /**
     * The xlink namespace is declared on the root so that the xlink:href in the gradient test
     * parses.
     */
    static final String SVG = "<svg xmlns='http://www.w3.org/2000/svg' xmlns:xlink='http://www.w3.org/1999/xlink'"
            + " width='100' height='100'>";

    static SvgDocument parse(String body) {
        // A target width of 200 against the root width of 100 gives scale 2. For example, SVG
        // point (10,10) lands on pixel (20,20).
        return SvgParser.parse(new ByteArrayInputStream((SVG + body + "</svg>").getBytes()), 200, 200);
    }

    /** The handler alone, for the settings that parse() leaves at their defaults. */
    static SvgHandler draw(String body, Integer from, Integer to, boolean monochrome) throws Exception {
        SvgHandler handler = new SvgHandler(Surface.create(100, 100));
        handler.setColorReplacement(from, to);
        handler.setMonochrome(monochrome);
        SAXParserFactory f = SAXParserFactory.newInstance();
        // With namespace awareness on, SAX reports prefixed attributes such as xlink:href with
        // their namespace URI and local name.
        f.setNamespaceAware(true);
        f.newSAXParser().parse(new InputSource(new StringReader(SVG + body + "</svg>")), handler);
        return handler;
    }

    /**
     * Returns an ARGB int, where 0 means the pixel was never painted.
     */
    static int pixel(Surface s, int x, int y) { return s.bitmap.getPixel(x, y); }

    @Test
    public void drawsShapesScaledToWidth() {
        // Traced at scale 2: the rect covers pixels 0..40, so (20,20) is red. The line at y 50
        // lies on pixel row 100. The circle centre (30,10) becomes (60,20), and the ellipse's
        // short #00f becomes 0xff0000ff at (100,20). The three paths cover SVG x 10..20, 40..50
        // and 60..70 at y 70..80, which are pixels (30,150), (90,150) and (130,150).
        SvgDocument doc = parse("<rect x='0' y='0' width='20' height='20' fill='#ff0000'/>"
                + "<line x1='0' y1='50' x2='100' y2='50' stroke='#0000ff' stroke-width='2'/>"
                + "<circle cx='30' cy='10' r='8' fill='#00ff00'/>"
                + "<ellipse cx='50' cy='10' rx='8' ry='5' style='fill:#00f'/>"
                + "<polygon points='70,2 90,2 80,18' fill='yellow'/>"
                + "<polyline points='0,30 100,30' stroke='#00ffff' stroke-width='2'/>"
                + "<path d='M10,70 h10 v10 H10 Z' fill='#ff00ff'/>"
                + "<path d='m40,70 l10,0 l0,10 L40,80 z'/>"
                + "<path d='M60,70 C60,70 70,70 70,70 c0,0 0,10 0,10 S60,80 60,80 s0,-10 0,-10 V70 Z' fill='#808080'/>"
                + "<g display='none'><rect x='0' y='85' width='10' height='10' fill='#ff0000'/></g>"
                + "<g id='bounds'><rect x='20' y='85' width='10' height='10' fill='#ff0000'/></g>");
        Surface p = doc.picture;
        assertEquals(200, p.getWidth());
        assertEquals(0xffff0000, pixel(p, 20, 20));
        assertEquals(0xff0000ff, pixel(p, 150, 100));
        assertEquals(0xff00ff00, pixel(p, 60, 20));
        assertEquals(0xff0000ff, pixel(p, 100, 20));
        assertEquals(0xffffff00, pixel(p, 160, 12));
        assertEquals(0xff00ffff, pixel(p, 10, 60));
        // Pixel (100,66) is SVG (50,33), just below the polyline at y 30.
        assertEquals(0, pixel(p, 100, 66)); // the polyline is not filled
        assertEquals(0xffff00ff, pixel(p, 30, 150));
        assertEquals(0xffffffff, pixel(p, 90, 150)); // neither fill nor stroke: white
        assertEquals(0xff808080, pixel(p, 130, 150));
        // Pixels (10,180) and (50,180) are SVG (5,90) and (25,90), inside the hidden group and the
        // bounds group, so neither group paints.
        assertEquals(0, pixel(p, 10, 180)); // display none
        assertEquals(0, pixel(p, 50, 180)); // bounds group
        // totalBounds is in SVG units, not pixels. maxY 80 comes from the paths, so the rects in
        // the hidden group and in the bounds group (y 85..95) are left out.
        Bounds b = doc.totalBounds;
        assertEquals(0, b.minX, 0);
        assertEquals(0, b.minY, 0);
        assertEquals(100, b.maxX, 0); // the stroked line counts, the polyline not
        assertEquals(80, b.maxY, 0);
    }

    @Test
    public void opacityAndStroke() {
        Surface p = parse("<rect x='0' y='0' width='10' height='10' fill='#000000' fill-opacity='0.5'/>"
                + "<rect x='20' y='0' width='10' height='10' fill='#000000' fill-opacity='0.5' style='opacity:0.2'/>"
                + "<circle cx='70' cy='20' r='15' fill='#ff0000' stroke='#0000ff' stroke-width='4'/>").picture;
        // fill-opacity 0.5 gives alpha 0.5 × 255 = 127.5, which is stored as 127.
        assertEquals(127, pixel(p, 10, 10) >>> 24);
        // Pixel (50,10) is SVG (25,5), inside the second rect. An alpha of 51 is 0.2 × 255, so the
        // style opacity replaces fill-opacity here instead of multiplying with it, which would
        // give about 25.
        assertEquals(51, pixel(p, 50, 10) >>> 24);
        // The circle centre (70,20) becomes pixel (140,40), which takes the fill. Pixel (140,10)
        // is SVG (70,5), exactly 15 from the centre, so it lies on the 4-wide stroke band from 13
        // to 17.
        assertEquals(0xffff0000, pixel(p, 140, 40));
        assertEquals(0xff0000ff, pixel(p, 140, 10));
        // A line without a stroke paints nothing, so no bounds are ever set and totalBounds stays
        // null.
        assertNull(parse("<line x1='0' y1='0' x2='10' y2='0'/>").totalBounds); // nothing drawn
    }

    @Test
    public void colorReplacementAndMonochrome() throws Exception {
        String rect = "<rect x='0' y='0' width='50' height='50' fill='#123456' stroke='#ff0000' stroke-width='8'/>";
        // Only the fill matches 0xff123456 and turns green. The stroke is centred on the edge at x
        // 50, covers 46..54, and keeps its red.
        Surface p = draw(rect, 0xff123456, 0xff00ff00, false).canvas;
        assertEquals(0xff00ff00, pixel(p, 25, 25));
        assertEquals(0xffff0000, pixel(p, 50, 25));
        p = draw(rect, null, null, true).canvas;
        assertEquals(0xffffffff, pixel(p, 25, 25));
        // In monochrome the fill becomes white and the stroke is dropped. Pixel (52,25) lies
        // outside the rect and would otherwise sit in the stroke band.
        assertEquals(0, pixel(p, 52, 25)); // no stroke in monochrome
        // The rect in the bounds group spans y 85..90, and rectBounds records it even in
        // monochrome mode.
        assertEquals(90, draw("<g id='bounds'><rect x='20' y='85' width='10' height='5'/></g>", null, null, true).rectBounds.maxY, 0);
    }

    @Test
    public void gradientsWithStopsAndHref() throws Exception {
        // Stop "00ff00" has no '#' and still parses, and its stop-opacity 0.5 gives alpha 0x80.
        // Gradient b is radial, keeps its own cx 5, and takes both stops from a through
        // xlink:href.
        SvgHandler h = draw("<defs><linearGradient id='a' x2='1'><stop offset='0' style='stop-color:#ff0000'/>"
                + "<stop offset='1' style='stop-color:00ff00;stop-opacity:0.5'/></linearGradient>"
                + "<radialGradient id='b' xlink:href='#a' cx='5' r='3'/></defs>", null, null, false);
        GradientSpec a = (GradientSpec) h.gradients.get("a");
        assertTrue(a.linear);
        assertEquals(1f, a.x2, 0);
        GradientSpec b = (GradientSpec) h.gradients.get("b");
        assertFalse(b.linear);
        assertEquals(5f, b.cx, 0);
        assertEquals(2, b.offsets.size());
        assertEquals(1f, (Float) b.offsets.get(1), 0);
        assertEquals(0xffff0000, b.colors.get(0));
        assertEquals(0x8000ff00, b.colors.get(1));
    }

    @Test
    public void pathRules() {
        Bounds b = new Bounds();
        // S reflects the last control point (10,30) through (10,20)
        SvgParser.parsePathData("M0,20 C0,20 10,30 10,20 S20,20 20,20").getBounds(b, false);
        assertEquals(10, b.minY, 0);
        // numbers after m are relative lines; a minus sign starts a new number
        SvgParser.parsePathData(" m10,10 5-3 ").getBounds(b, false);
        assertEquals(15, b.maxX, 0);
        assertEquals(7, b.minY, 0);
        // numbers after H and V repeat it; a relative moveto starts from the current point
        SvgParser.parsePathData("M0,0 H5 10 V5 8").getBounds(b, false);
        assertEquals(10, b.maxX, 0);
        assertEquals(8, b.maxY, 0);
        // After z the current point returns to (10,5), the start of the subpath opened by m. h5
        // then reaches x 15; returning to (0,0) would give 10.
        SvgParser.parsePathData("M0,0 L10,0 m0,5 z h5").getBounds(b, false);
        assertEquals(15, b.maxX, 0);
    }

    @Test
    public void malformedNumberThrows() {
        try {
            // Both malformed inputs, "1x" and an L with a single number, surface as
            // SvgParseException with a NumberFormatException as the cause.
            parse("<rect x='1x' y='0' width='1' height='1'/>");
            fail();
        } catch (SvgParseException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
        try {
            parse("<path d='M1,2 L3' fill='#000'/>");
            fail();
        } catch (SvgParseException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
    }

    @Test
    public void imagesByFileName() {
        // Images.load puts the loaded surface into ImageCache under its file name. Icons.load
        // returns null for a file that does not exist.
        Surface track = Images.load("track.png");
        assertEquals(24, track.getWidth());
        assertSame(track, ImageCache.get("track.png"));
        assertNull(Icons.load("none.png"));
    }
}
