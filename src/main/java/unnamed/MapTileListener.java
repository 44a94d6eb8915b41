/*
 * Requests new tile content from the owner's loader when the visible tile grid or zoom changes,
 * and redraws with whatever result the loader holds.
 */
package unnamed;

    /** Listens to tile updates. */
    final class MapTileListener extends LayerListener {
        final TileLayer owner;
        /**
         * Starting at -1 guarantees the first update requests a load, since zoom is never -1.
         */
        private int lastX=-1, lastY=-1, lastZoom=-1;

        public MapTileListener(TileLayer layer) {
            super();
            owner=layer;
            viewState.set(0, layer.tileSize);
        }

        @Override
        public synchronized void onTileUpdate(TileUpdate tileUpdate) {
            // E.g. zoom level 3 gives zoom 8, and a position x of 0.5 then yields tx 4.
            int zoom = 1<<tileUpdate.position.zoomLevel;
            int tx = (int)(tileUpdate.position.x*zoom);
            int ty = (int)(tileUpdate.position.y*zoom);
            if (tx != lastX || ty != lastY || zoom != lastZoom) {
                // A new grid on screen, re-read all content
                owner.loader.request(100L);
                lastX=tx;
                lastY=ty;
                lastZoom=zoom;
            }
            TileSet mapData=
                (TileSet)owner.loader.getResult();
            if (mapData != null) {
                // Re-draw
                content.set(mapData.images);
                // Update the view geometry
                viewState.update(mapData.view.getBounds());
                repaint();
            }
        }
    }
