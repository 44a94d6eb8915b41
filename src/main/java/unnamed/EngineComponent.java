/*
 * Base for engine parts, which keep a delegate object for subclasses.
 */
package unnamed;

/**
 * Teil der Engine; hält die Engine und den Delegate, der die Arbeit tut.
 */
public class EngineComponent {
	protected Object delegate;

	public EngineComponent(Engine system) {
	}
}
