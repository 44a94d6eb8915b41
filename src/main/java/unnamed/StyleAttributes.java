/*
 * Looks up SVG presentation values for one element, first in its parsed style attribute and then
 * in the plain attribute. Colours are normalised and parsed with Android's Color.parseColor, and
 * numbers with Float.valueOf after a px suffix is dropped.
 */
package unnamed;

import org.xml.sax.Attributes;

import android.graphics.Color;

/**
 * The presentation values of an SVG element: a property in its style attribute, else the
 * attribute of that name.
 */
class StyleAttributes
{
	private final Attributes attributes;
	private final StyleParser style;

	StyleAttributes(Attributes attributes)
	{
		this.attributes = attributes;
		// A missing style attribute gives a parser with no properties.
		style = new StyleParser(SvgParser.getStringAttribute("style", attributes));
	}

	String getString(String name)
	{
		String value = style.getProperty(name);
		// E.g. style "fill:red" together with the attribute fill="blue" gives red.
		return value != null ? value : SvgParser.getStringAttribute(name, attributes);
	}

	/** A colour "#rgb", "#rrggbb" or named; null when absent, "none", url(...) or unknown. */
	Integer getColor(String name)
	{
		String value = getString(name);
		if (value == null) {
			return null;
		}
		if (value.length() == 4 && value.charAt(0) == '#') {
			// The short form doubles each digit, e.g. #f0a becomes #ff00aa.
			value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2)
				+ value.charAt(3) + value.charAt(3);
		}
		try {
			return Integer.valueOf(Color.parseColor(value));
		}
		catch (IllegalArgumentException e) {
			// parseColor throws for text it does not recognise, and that becomes null here.
			return null;
		}
	}

	/** A number, "px" allowed; a malformed one throws NumberFormatException. */
	Float getFloat(String name)
	{
		String value = getString(name);
		if (value == null) {
			return null;
		}
		if (value.endsWith("px")) {
			// E.g. "2.5px" becomes "2.5"; other units such as pt remain and make valueOf throw.
			value = value.substring(0, value.length() - 2);
		}
		return Float.valueOf(value);
	}
}
