package unnamed;

/**
 * Teil der Engine; hält die Engine und den Delegate, der die Arbeit tut.
 */
public class EngineComponent {
	protected final Engine system;
	protected Object delegate;

	public EngineComponent(Engine system) {
		this.system = system;
	}
}
