package unnamed;

import java.util.HashSet;
import java.util.UUID;

/**
 * A Point of interest item.
 */
public class PoiItem extends TrackRecord implements Poi
{
	/** the position */
	protected PoiPosition position;
	
	protected boolean positionChanged;
	
	private String label;
	
	private PointResources resources;
	
	/**
	 * Prefixes s with level spaces; a level of 0 or less adds none.
	 */
	public static String indent(String s, int level)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < level; i++)
			sb.append(' ');
		sb.append(s);
		return sb.toString();
	}
	
	public PoiItem(String n, int pPrio, PoiPosition pPos)
	{
		// this() sets the POI type before the position, name and priority are applied.
		this();
		setPosition(pPos);
		
		setName(n);
		setPriority(pPrio);
	}
	
	public PoiItem(String n, int pPrio, GeoPoint pPos)
	{
		this(n, pPrio, new PoiPosition(pPos));
	}
	
	public PoiItem() // constructor for storage
	{
		setType(RecordType.POI);
	}
	
	/**
	 * Creates a POI from track record data with a child count of 1.
	 */
	public PoiItem(UUID id, UUID parentId, long[] clusterIndices, RecordType type, int priority, String name, String description, PoiPosition position)
	{
		// Delegates with a child count of 1 and no child ids.
		this(id, parentId, clusterIndices, type, priority, name, description, 1, null, position);
	}
	
	public PoiItem(UUID id, UUID parentId, long[] clusterIndices, RecordType type, int priority, String name, String description, int childCount, HashSet childIds, PoiPosition position)
	{
		super(id, parentId, clusterIndices, type, priority, name, description, childCount, childIds);
		// The position is assigned directly, so unlike setPosition no cluster indices are set and
		// positionChanged stays false.
		this.position = position;
	}
	
	/***
	 * Resets the cluster index of the given level from the position.
	 */
	public void resetClusterIndex(int level)
	{
		if (getPosition() != null)
			updateClusterIndex(level, getPosition().getLocation());
	}
	
	/**
	 * Return the position
	 */
	public PoiPosition getPosition()
	{
		return position;
	}
	
	/**
	 * Sets the position and the cluster indices of all levels.
	 * @param position
	 */
	public void setPosition(PoiPosition position)
	{
		this.position = position;
		if (this.position != null)
			for (int i = 0; i <= 4; i++)
				updateClusterIndex(i, this.position.getLocation());
		// positionChanged is set even when the position is null.
		positionChanged = true;
	}
	
	/**
	 * Indicates that the position of this PoiItem has been set.
	 */
	public boolean isPositionChanged() 
	{
		return positionChanged;
	}
	
	@Override
	public boolean isDirty()
	{
		// positionChanged keeps the item dirty after the base class's flag is cleared.
		return positionChanged || super.isDirty();
	}
	
	@Override
	public void setDirty(boolean dirty) {
		super.setDirty(dirty);
		// Only clearing resets positionChanged; setDirty(true) leaves it unchanged.
		if (!dirty)
			this.positionChanged = dirty;
	}
	
	/**
	 * Describes the item for debugging.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("POI [name:");
		sb.append(getName());
		sb.append(", position:");
		// Needs a non-null position.
		sb.append(position.getLocation().getLatitude());
		sb.append(", ");
		sb.append(position.getLocation().getLongitude());
		sb.append(", cluster level visibility: ");
		// A level counts as visible when its cluster index is 0 or more.
		sb.append(getClusterIndex(0) >= 0 ? "0 " : "");
		sb.append(getClusterIndex(1) >= 0 ? "1 " : "");
		sb.append(getClusterIndex(2) >= 0 ? "2 " : "");
		sb.append(getClusterIndex(3) >= 0 ? "3 " : "");
		sb.append(getClusterIndex(4) >= 0 ? "4 " : "");
		sb.append(", UUID: " + getId());
		sb.append(", parentId: " + getParentId());
		sb.append("]");

		return sb.toString();
	}
	
	protected void dump(int level)
	{
		// Each level indents by three spaces, e.g. level 2 gives six.
		System.out.println(indent(toString(), level * 3));
	}
	
	public void print()
	{
		dump(0);
	}
	
	public void setImagePath(String imagePath) {
		// The image path lives in the record buffer under "imagepath", not in a field.
		getBuffer().put("imagepath", imagePath);
	}
	
	public String getImagePath() {
		return getBuffer().getString("imagepath");
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return this.label;
	}

	/**
	 * The source the item was read from.
	 */
	public void setResources(PointResources resources) {
		this.resources = resources;
	}

	/** Symboltyp aus dem Puffer ("icontype"), 0 ohne. */
	public int getIconType() {
		String type = getBuffer().getString("icontype");
		return type == null ? 0 : Integer.parseInt(type);
	}

	/** Audiodatei aus dem Puffer ("audiofile"), null ohne. */
	public String getAudioFile() {
		return getBuffer().getString("audiofile");
	}

	/** The category id, kept in the record buffer under "category"; 0 when unset. */
	public int getCategory() {
		String c = getBuffer().getString("category");
		return c == null ? 0 : Integer.parseInt(c);
	}

	public void setCategory(int category) {
		getBuffer().put("category", String.valueOf(category));
	}

	public GpsPosition getLocation() {
		return position.getLocation();
	}
}
