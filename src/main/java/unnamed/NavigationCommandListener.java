/*
 * Routes the preview dialog's commands to the route operation's parent: cancel cancels, and the
 * map command shows the preview image or cancels when there is none.
 */
package unnamed;

/**
 * Handles the commands of the route preview dialog.
 */
class NavigationCommandListener extends MapPreviewScreen {
    
    final RouteComputationOperation operation;
    
    NavigationCommandListener(RouteComputationOperation routeComputationOperation, 
            String mapImg, 
            GeoPoint target, int heading) {
        super(mapImg, target, heading);
        this.operation = routeComputationOperation;
    }

    @Override
    public void onEvent(LabelItem source, AppScreen currentScreen) {
        // The cast requires the event to come from a MapPreviewScreen.
        MapPreviewScreen dialog = (MapPreviewScreen) currentScreen;
        if (source == MapPreviewScreen.CMD_CANCEL) {
            operation.parent.cancel();
        }
        else if (source == MapPreviewScreen.CMD_MAP
                && dialog.isMapAvailable()) {
            // Reached only when the dialog reports a map available; otherwise the map command does
            // nothing.
            if (dialog.getPreviewImage() != null) {
                operation.parent.showMap(null, 
                        dialog.getPreviewImage());
            } else {
                // no preview image available
                operation.parent.cancel();
            }
        }
    }
}
