/*
 * Receives controller events together with the current position update, and reports its priority.
 */
package unnamed;

/**
 * Ein Menü, das beim GPS-Controller angemeldet wird und dessen Ereignisse bekommt.
 */
public interface MenuNode {

	void onAction(ControllerEvent e, UpdateContext u);

	int getPriority();
}
