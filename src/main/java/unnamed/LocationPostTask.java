/*
 * Menu action that fetches the session statistics and shows them in a TrackMenu; with no
 * statistics it does nothing.
 */
package unnamed;

public class LocationPostTask extends MenuAction {
	public LocationPostTask(Dependency dependency) {
		super(dependency, 4, Strings.STATISTICS);
	}

	/**
	 * Statistik abfragen und Menü einblenden.
	 */
	@Override
	public void perform() {
		StatisticResult result = App.getInstance().getSession().getStatistics();
		if (result != null) {
			Navigator.getScreen().show(
				new TrackMenu(result)
			);
		}
	}
}
