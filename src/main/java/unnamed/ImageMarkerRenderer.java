/*
 * Draws a w×h marker box centred on the pixel position of the model's first location. It fills the
 * box when the model has a fill and outlines it when it has a stroke.
 */
package unnamed;

public class ImageMarkerRenderer extends OverlayRenderer {

	public ImageMarkerRenderer(MarkerModel model, Projection projection) {
		super(projection);
		
		this.model = model;
		
		int[] xy = new int[2];
		Location[] locations = model.getLocations();
		// With no locations the anchor stays at 0,0.
		if (locations.length != 0) {
		    xy = projection.toPixels(locations[0].point, xy);
		    anchorX = xy[0];
		    anchorY = xy[1];
		}
	}
	
	@Override
	public void draw(Painter pn, int anchorOffsetX, int anchorOffsetY) {
		int w = model.width;
		int h = model.height;
		// Centres the box on the anchor: anchor 100, width 20 and offset 0 give x = 90.
		int x = anchorX - w / 2 + anchorOffsetX;
		int y = anchorY - h / 2 + anchorOffsetY;
		
		if (model.fill != null) {
		    pn.setColor(model.fill.color);
		    pn.fillShape(x, y, w, h);
		}
		
		if (model.stroke != null) {
		    int circleSize = 3;
		    StrokeUtil.setWidth(pn, circleSize * model.stroke.width);
		    pn.setColor(model.stroke.color);
		    pn.drawShape(x, y, w, h);
		}
	}
	
	private MarkerModel model;
	
	private int anchorX;
	private int anchorY;
	
}
