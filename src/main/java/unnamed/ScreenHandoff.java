/*
 * Switches the screen host to the replacement only while the expected screen is still current,
 * then wakes threads waiting on this object; otherwise nothing changes.
 */
package unnamed;

/**
 * Hands over from one screen to the next one.
 */
public class ScreenHandoff {
	private Screen expected;

	private Screen replacement;

	public ScreenHandoff(Screen expected, Screen replacement) {
		this.expected = expected;
		this.replacement = replacement;
	}

	public void handOff() {
		ScreenHost stack = Navigator.getScreenHost();
		if (stack == null)
			throw new RuntimeException(Strings.NO_SCREEN_HOST);
		if (stack.getCurrent() == expected) {
			stack.setCurrent(replacement);
			replacement = null;
			synchronized (this) {
				this.notifyAll();
			}
		}
	}

}
