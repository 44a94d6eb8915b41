/*
 * Background task that fills the owner MapView's route list and then displays it. loadRoutes
 * reloads routes for the given id when asked and puts in a single demo route when none result.
 * showRoutes adds one item per route, with an icon chosen by its timed, flagged and alternate
 * state, or logs the error. In both cases it clears the loading flag and shows the routes view.
 */
package unnamed;

class RouteLoadTask extends BackgroundTask
{
	final MapView owner;
	final boolean reload;
	final int id;

	RouteLoadTask(MapView owner, boolean reload, int id) {
		this.owner = owner;
		this.reload = reload;
		this.id = id;
	}

	@Override
	public void loadRoutes()
	{
		if (reload) {
			owner.routes = Route.load(id);
		}
		if (owner.routes == null || owner.routes.length == 0) {
			owner.routes = new Route[] {
				new Route(257, "guide@demo",
				     "", "Meine erste NMS!", null)
			};
		}
	}

	@Override
	public void showRoutes()
	{
		if (error == null) {
			for (int i = 0; i < owner.routes.length; i++) {
				Surface img = owner.routes[i].isTimed() ?
					(owner.routes[i].isFlagged() ? Icons.load("a_tenms.png") :
						Icons.load("a_tnms.png")) :
					(owner.routes[i].isAlternate() ? Icons.load("ae_nms.png") :
						Icons.load("a_nms.png"));
				String text = owner.routes[i].getText();
				if (text.length() > 0) {
					text = " " + owner.formatText(text);
				}
				String name = owner.routes[i].title != null ? owner.routes[i].title : owner.routes[i].name;
				owner.addItem(new ItemSpec(name,
				                 img, text,
					             -1, true));
			}
			if (owner.getItemCount() > 1) {
				owner.selectItem(0, true);
			}
			// Clearing pending before scheduling means the callback is queued at most once.
			if (!Route.isLoaded() && Route.pending) {
				Route.pending = false;
				Scheduler.schedule(new RoutesCallback(this), 101);
			}
			owner.loading = false;
			Navigator.getInstance().show(MapView.ROUTES_VIEW);
		} else {
			owner.loading = false;
			Navigator.getInstance().show(MapView.ROUTES_VIEW);
			Log.error(Strings.ROUTES_LOAD_FAILED, error);
		}
	}
}
