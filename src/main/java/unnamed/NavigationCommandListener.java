package unnamed;

/**
 * Handles the commands of the route preview dialog.
 */
class NavigationCommandListener extends MapPreviewScreen {
    
    final RouteComputationOperation rco;
    
    NavigationCommandListener(RouteComputationOperation routeComputationOperation, 
            String mapImg, 
            GeoPoint target, int heading) {
        super(mapImg, target, heading);
        this.rco = routeComputationOperation;
    }

    @Override
    public void onEvent(LabelItem source, AppScreen currentScreen) {
        // Only cancel and map are handled. Map does nothing unless a map is available, and cancels
        // the parent operation when no preview image exists.
        MapPreviewScreen dialog = (MapPreviewScreen) currentScreen;
        if (source == MapPreviewScreen.CMD_CANCEL) {
            rco.parent.cancel();
        }
        else if (source == MapPreviewScreen.CMD_MAP
                && dialog.isMapAvailable()) {
            if (dialog.getPreviewImage() != null) {
                rco.parent.showMap(null, 
                        dialog.getPreviewImage());
            } else {
                // no preview image available
                rco.parent.cancel();
            }
        }
    }
}
