package unnamed;

/**
 * ListenerAdapter.
 */
public abstract class ListenerAdapter {
	/** Referenz auf sich selbst */
	ListenerAdapter self = this;
	
	/*
	 *	Ereignis-Handler für ListenerEnter-Ereignisse.
	 */
	public void onEnter(ListenerEvent event) {
		
	}
	
	/*
	 *	Ereignis-Handler für ListenerExit-Ereignisse.
	 */
	public void onExit(ListenerEvent event) {
		
	}
	
	/*
	 *	Ereignis-Handler für ListenerTick-Ereignisse.
	 */
	public void onTick(float step) {}
	
}
