/*
 * Pairs the values that were read with the index where reading ended.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Numbers read from an SVG list (Floats) and the index where the reading stopped.
 */
class PathNumbers
{
	final ArrayList values;
	final int end;

	PathNumbers(ArrayList values, int end)
	{
		this.values = values;
		this.end = end;
	}
}
