/*
 * Screen listing a track's POIs; any command returns to the given screen, and position updates are
 * handed to the list view.
 */
package unnamed;

/**
 * Show the poi list for a given track.
 *
 */
class PoiListPanel extends ListScreen implements MenuListener, PositionListener 
{
	Screen returnScreen;
	PoiListView list;
	
	public PoiListPanel(StatisticResult track, Screen returnScreen)
	{
    super(Strings.POI_LIST + "++");
		this.returnScreen = returnScreen;
		// The list is sized to the screen's width and content height at construction.
		list = new PoiListView(track, getWidth(), getContentHeight());
    this.append(list);
		
		addCommand(Navigator.BACK_COMMAND);		
		setCommandListener(this);
	}

	@Override
	public void onCommand(LabelItem item,
			Screen screen) {
		Navigator.getInstance().show(returnScreen);
	}

	@Override
	public void onPositionChanged(GeoPoint position) {
		// Only stores the position; nothing here redraws the list.
		list.position = position;
	}
	
}
