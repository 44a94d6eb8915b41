/*
 * Two callbacks for each flush request; the interface itself fixes no order between them.
 */
package unnamed;

/**
 * Führt die Flush-Anfragen des PeriodicFlushThread aus.
 */
public interface FlushListener {
	void onFlush(FlushRequest request);

	void afterFlush(FlushRequest request);
}
