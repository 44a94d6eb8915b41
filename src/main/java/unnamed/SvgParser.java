package unnamed;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Static helpers that turn SVG XML and path strings into drawing calls.
 */
public class SvgParser
{
	/**
	 * Parse an SVG document from an input stream and create a new Document
	 */
	public static SvgDocument parse(InputStream stream, int pictureWidth, int pictureHeight)
	{
		// A 0-to-0 colour replacement and no monochrome mode give a plain rendering.
		return parseDocument(stream, Integer.valueOf(0), Integer.valueOf(0), false, pictureWidth, pictureHeight);
	}

	/**
	 * Parse an SVG document from an input stream and create a new Document
	 * with the given color substitutions
	 */
	private static SvgDocument parseDocument(InputStream stream, Integer fromColor, Integer toColor,
		boolean silhouette, int pictureWidth, int pictureHeight)
	{
		try {
			SAXParserFactory spf =  SAXParserFactory.newInstance();
			spf.setNamespaceAware(true); // element and attribute names are read as local names
			SAXParser saxParser = spf.newSAXParser();
			XMLReader xr = saxParser.getXMLReader();
			// do not resolve external entities
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The handler draws into this surface, which has the requested picture size.
			Surface pict = Surface.create(pictureWidth,pictureHeight);
			SvgHandler handler = new SvgHandler(pict);
			handler.setColorReplacement(fromColor, toColor);
			handler.setMonochrome(silhouette);
			xr.setContentHandler(handler);
			xr.parse(new InputSource(stream));
			SvgDocument result = new SvgDocument(pict, handler.root);
			// Bounds are copied only when maxY is finite, meaning the handler recorded at least
			// some extent.
			if (!Float.isInfinite(handler.totalBounds.maxY)) {
				result.setTotalBounds(handler.totalBounds);
			}
			return result;
		}
		catch (Exception e) {
			// Every failure, including I/O and malformed numbers, surfaces as SvgParseException.
			throw new SvgParseException(e);
		}
	}

	/*--------------------------------------------------------------------*\
	 * SVG path parsing
	\*--------------------------------------------------------------------*/

	private static PathNumbers parseNumberList(String s)
	{
		// Collects floats until a path command letter or ')' and returns them with the stop index.
		// "1,2 3" gives [1,2,3] and "1-2" gives [1,-2].
		int N = s.length();
		int p = 0;
		ArrayList numbers = new ArrayList();
		boolean skip = false;
		
		// The scan starts at index 1, so a leading minus stays with the first number instead of
		// acting as a delimiter.
		for (int i = 1; i < N; i++) {
			if (skip) {
				skip = false;
				continue;
			}
			
			char c = s.charAt(i);
			switch(c) {
			case '-': // fall through!
			case ' ':
			case ',':
			case '\t':
			case '\n':
				String val = s.substring(p, i);
				if (val.trim().length() > 0) {
					numbers.add(new Float(Float.parseFloat(val)));
					// A minus both ends the previous number and starts the next one as its sign,
					// so p stays on it.
					if (c == '-')
						p = i;
					else {
						p = i + 1;
						skip = true; // skip the character after the delimiter
					}
				}
				else {
					// Repeated delimiter -- skip it
					p++;
				}
				break;
			case 'm':
			case 's':
			case 'l':
			case 'c':
			case 'M':
			case 'S':
			case 'L':
			case 'C':
			case 'T':
			case 'Q':
			case 't':
			case 'q':
			case 'V':
			case 'H':
			case 'v':
			case 'h':
			case 'Z':
			case 'z':
			case 'a':
			case 'A':
			case ')':
				// Return parsed floats
				String rem = s.substring(p, i);
				if (rem.trim().length() > 0) {
					numbers.add(new Float(Float.parseFloat(rem)));
				}
				// The returned index points at the terminating letter, not past it.
				return new PathNumbers(numbers, i);
			}
		}
		String rem = s.substring(p);
		if (rem.length() > 0) {
			try {
				numbers.add(new Float(Float.parseFloat(rem)));
			} catch (NumberFormatException ex) {
				// ignore unparsable trailing text
			}
			// An index equal to the string length means the whole string was consumed.
			p = s.length();
		}
		return new PathNumbers(numbers, p);
	}

	/**
	 * Tracks the current point (cpX, cpY), the subpath start, and the last cubic second control
	 * point (px2, py2), which S reflects.
	 */
	static Path parsePathData(String pathData)
	{
		int n = pathData.length();
		PathTokenizer tok = new PathTokenizer(pathData, 0);
		tok.skipWhitespace();
		Path path = new Path();
		float startX = 0, startY = 0;
		float cpX = 0, cpY = 0;
		float px2 = 0, py2 = 0;
		char last = '\0';
		char cmd;
		while (tok.position < n) {
			cmd = pathData.charAt(tok.position);
			switch (cmd) {
			case '+':
			case '-':
			case '0': case '1': case '2': case '3': case '4':
			case '5': case '6': case '7': case '8': case '9':
				// Numbers following M/m repeat as L/l ('M' - 1 is 'L'). Numbers following C/c, L/l,
				// H/h, V/v, S/s or A/a repeat that same command.
				if (last == 'M' || last == 'm') cmd = (char) (last - 1);
				else if (last == 'c' || last == 'C' ||
				         last == 'l' || last == 'L' ||
				         last == 'h' || last == 'H' || last == 'v' || last == 'V' ||
				         last == 's' || last == 'S' || last == 'a' || last == 'A')
					cmd = last;
				else {
					tok.finishNumber();
					last = cmd;
				}
				break;
			default:
				tok.finishNumber();
				last = cmd;
				break;
			}
			boolean controlSet = false;
			switch (cmd) {
			case 'a':
			case 'A':
				float rx = tok.readFloat();
				float ry = tok.readFloat();
				float xar = tok.readFloat();
				// Arc flags are truncated to int.
				int laf = (int) tok.readFloat();
				int sf = (int) tok.readFloat();
				float x = tok.readFloat();
				float y = tok.readFloat();

				// addArc draws nothing, so an arc only moves the current point.
				addArc(path, cpX, cpY, x, y,
					rx, ry, xar, laf, sf);
				cpX = x;
				cpY = y;
				break;
			case 'C':
			case 'c':
				float x1 = tok.readFloat();
				float y1 = tok.readFloat();
				float x2 = tok.readFloat();
				float y2 = tok.readFloat();
				x = tok.readFloat();
				y = tok.readFloat();
				// Relative coordinates are offset by the current point before cpX/cpY are updated.
				if (cmd == 'c') {
					x1 += cpX;
					x2 += cpX;
					x += cpX;
					y1 += cpY;
					y2 += cpY;
					y += cpY;
				}
				// This control point is kept for reflection by a following S/s.
				px2 = x2;
				py2 = y2;
				cpX = x;
				cpY = y;
				path.curveTo(round(x1), round(y1),
					round(x2), round(y2), round(cpX), round(cpY));
				controlSet = true;
				break;
			case 'H':
			case 'h':
				x = tok.readFloat();
				if (cmd == 'h') x += cpX;
				cpX = x;
				path.lineTo(round(cpX), round(cpY));
				break;
			case 'L':
			case 'l':
				x = tok.readFloat();
				y = tok.readFloat();
				if (cmd == 'l') {
					x += cpX;
					y += cpY;
				}
				cpX = x;
				cpY = y;
				path.lineTo(round(cpX), round(cpY));
				break;
			case 'M':
			case 'm':
				x = tok.readFloat();
				y = tok.readFloat();
				if (cmd == 'm') {
					// the new subpath starts relative to the current point
					cpX += x;
					cpY += y;
					startX = cpX;
					startY = cpY;
				} else {
					startX = x;
					startY = y;
					cpX = x;
					cpY = y;
				}
				path.moveTo(round(startX), round(startY));
				break;
			case 's':
			case 'S':
				// smooth cubic curveto
				x2 = tok.readFloat();
				y2 = tok.readFloat();
				x = tok.readFloat();
				y = tok.readFloat();
				if (cmd == 's') {
					x += cpX;
					x2 += cpX;
					y += cpY;
					y2 += cpY;
				}
				// Reflects the previous control point through the current point. With current
				// (10,10) and previous control (6,8), this gives (14,12).
				x1 = cpX * 2 - px2;
				y1 = cpY * 2 - py2;
				px2 = x2;
				py2 = y2;
				cpX = x;
				cpY = y;
				path.curveTo(round(x1), round(y1),
					round(x2), round(y2), round(cpX), round(cpY));
				controlSet = true;
				break;
			case 'V':
			case 'v':
				y = tok.readFloat();
				if (cmd == 'v') y += cpY;
				cpY = y;
				path.lineTo(round(cpX), round(cpY));
				break;
			case 'z':
			case 'Z':
				path.close();
				path.moveTo(round(startX), round(startY)); // explicit moveTo
				// After a close, a following S/s reflects about the start point, which means no
				// reflection.
				px2 = startX;
				py2 = startY;
				cpX = startX;
				cpY = startY;
				controlSet = true;
				break;
			case 'T':
			case 't':
			case 'Q':
			case 'q':
				// not supported
			default:
				break;
			}

			// set the control point to the end point
			// unless the command has set it
			if (!controlSet) {
				px2 = cpX;
				py2 = cpY;
			}
			tok.skipWhitespace();
		}
		return path;
	}

	private static void addArc(Path path,
	                           float cpX, float cpY,
	                           float x, float y,
	                           float rx, float ry,
	                           float xar, // x angle of rotated axis
	                           // flag: choice of 2 arcs (1=bigger)
	                           int laf,
	                           // flag: choice of 2 ellipses (1=positive direction)
	                           int sf) {
		// 'A' command is not implemented
	}

	/*--------------------------------------------------------------------*\
	 * SVG XML attribute and value parsing utility
	\*--------------------------------------------------------------------*/

	static PathNumbers getAttributeList(String name, Attributes attributes) {
		// Uses the first attribute whose local name matches. Returns null when the attribute is
		// absent.
		int n = attributes.getLength();
		for (int i = 0; i < n; i++) {
			if (attributes.getLocalName(i).equals(name)) {
				return parseNumberList(attributes.getValue(i));
			}
		}
		return null;
	}

	static String getStringAttribute(String name, Attributes attributes) {
		int n = attributes.getLength();
		for (int i = 0; i < n; i++) {
			if (attributes.getLocalName(i).equals(name)) {
				return attributes.getValue(i);
			}
		}
		return null;
	}

	static Float getFloatAttribute(String name, Attributes attributes) {
		return getFloatAttribute(name, attributes, null);
	}
	
	static Float getFloatAttribute(String name, Attributes attributes, Float def) {
		String value = getStringAttribute(name, attributes);
		if (value == null) {
			return def;
		}
		// Only a "px" suffix is stripped. Any other unit makes parseFloat throw
		// NumberFormatException.
		if (value.endsWith("px")) {
			value = value.substring(0, value.length() - 2);
		}
		return Float.valueOf(Float.parseFloat(value));
	}

	static int round(float x) {
		// Adds 0.5 and rounds down, so halves round up: -2.5 gives -2 and -1.7 gives -2.
		return (int) Math.floor(x + 0.5);
	}

	static int roundBoxed(Float x)
	{
		// A missing value counts as 0.
		return x == null ? 0 : round(x.floatValue());
	}
}
