/*
 * Holds one shared instance whose capability bits start at zero, so hasCapability returns false
 * unless other code sets the field.
 */
package unnamed;

/**
 * The device the app runs on and what it can do, as bits (16: frames every 15 ms instead of 30).
 * No capability is known for the Android host.
 */
public class Platform
{
	private static final Platform instance = new Platform();
	int capabilities;

	public static Platform getInstance()
	{
		return instance;
	}

	public boolean hasCapability(int capability)
	{
		return (capabilities & capability) != 0;
	}
}
