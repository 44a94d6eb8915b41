/*
 * Defines a fixed tree of toolbar actions as static instances, each with a parent group, a numeric
 * order, string keys for title and description, an icon file name and an executable flag. Groups
 * use multiples of 1000 and their children add hundreds; for example, ADD_WAYPOINT is 1100 under
 * WAYPOINT at 1000. A null parent marks the top level, which getParent reports as ROOT. ROOTS
 * gives the top-level order, and executable actions reuse their order value as their id.
 */
package unnamed;

/*
 * Toolbar items, arranged as a tree.
 */
public class ToolbarAction
{
	/**
	 * Root node (pseudo).
	 */
	public static ToolbarAction ROOT = new ToolbarAction(null, 100, Strings.ROOT_TITLE, "", "", null, false);

	/**
	 * Waypoint group.
	 */
	public static ToolbarAction WAYPOINT = new ToolbarAction(null, 1000, Strings.WAYPOINT_TITLE,  "wp.png", Strings.WAYPOINT_DESCRIPTION, null, false);

	/**
	 * Add a waypoint.
	 */
	public static ToolbarAction ADD_WAYPOINT = new ToolbarAction(WAYPOINT, 1100, Strings.ADD_WAYPOINT_TITLE, "add.png", Strings.ADD_WAYPOINT_DESCRIPTION, null, true);

	/**
	 * Waypoint list.
	 */
	public static ToolbarAction WAYPOINT_LIST = new ToolbarAction(WAYPOINT, 1200, Strings.WAYPOINT_LIST_TITLE, "wp_list.png", Strings.WAYPOINT_LIST_DESCRIPTION, null, false);

	/**
	 * Set a waypoint as target.
	 */
	public static ToolbarAction TARGET_SET_WAYPOINT = new ToolbarAction(WAYPOINT, 1300, Strings.TARGET_SET_WAYPOINT_TITLE, "zielpunkt_set.png", Strings.TARGET_SET_WAYPOINT_DESCRIPTION, null, true);

	/**
	 * Track group.
	 */
	public static ToolbarAction TRACK = new ToolbarAction(null, 2000, Strings.TRACK_TITLE, "track.png", Strings.TRACK_DESCRIPTION, null, false);

	/**
	 * Record track.
	 */
	public static ToolbarAction RECORD_TRACK = new ToolbarAction(TRACK, 2100, Strings.RECORD_TRACK_TITLE, "record_track.png", Strings.RECORD_TRACK_DESCRIPTION, null, true);

	/**
	 * Edit track.
	 */
	public static ToolbarAction EDIT_TRACK = new ToolbarAction(TRACK, 2200, Strings.EDIT_TRACK_TITLE, "edit_track.png", Strings.EDIT_TRACK_DESCRIPTION, null, true);

	/**
	 * Edit track points.
	 */
	public static ToolbarAction EDIT_TRACK_POINTS = new ToolbarAction(TRACK, 2300, Strings.EDIT_TRACK_POINTS_TITLE, "edit_track.png", Strings.EDIT_TRACK_POINTS_DESCRIPTION, null, true);

	/**
	 * Show track.
	 */
	public static ToolbarAction SHOW_TRACK = new ToolbarAction(TRACK, 2400, Strings.SHOW_TRACK_TITLE, "track.png", Strings.SHOW_TRACK_DESCRIPTION, null, true);

	/**
	 * Close track.
	 */
	public static ToolbarAction CLOSE_TRACK = new ToolbarAction(TRACK, 2500, Strings.CLOSE_TRACK_TITLE, "close_track.png", Strings.CLOSE_TRACK_DESCRIPTION, null, true);

	/**
	 * Set target.
	 */
	public static ToolbarAction TARGET_SET = new ToolbarAction(null, 3000, Strings.TARGET_SET_TITLE, "zielpunkt_set.png", Strings.TARGET_SET_DESCRIPTION, null, true);

	/**
	 * Search group.
	 */
	public static ToolbarAction SEARCH = new ToolbarAction(null, 4000, Strings.SEARCH_TITLE, "lsearch.png", "", null, false);

	/**
	 * Local search.
	 */
	public static ToolbarAction LOCAL_SEARCH = new ToolbarAction(SEARCH, 4100, Strings.LOCAL_SEARCH_TITLE, "lsearch.png", Strings.LOCAL_SEARCH_DESCRIPTION, null, true);

	/**
	 * Track search.
	 */
	public static ToolbarAction TRACK_SEARCH = new ToolbarAction(SEARCH, 4200, Strings.TRACK_SEARCH_TITLE, "tsearch.png", Strings.TRACK_SEARCH_DESCRIPTION, null, true);

	/**
	 * 3D group.
	 */
	public static ToolbarAction THREE_D = new ToolbarAction(null, 5000, Strings.THREE_D_TITLE, "e_3d.png", "", null, false);

	/**
	 * Like every child of the 3D group it is executable, so its order 5100 doubles as its id.
	 */
	public static ToolbarAction BINOCULARS = new ToolbarAction(THREE_D, 5100, Strings.BINOCULARS_TITLE, "e_binoculars.png", Strings.BINOCULARS_DESCRIPTION, null, true);

	public static ToolbarAction ANGLE = new ToolbarAction(THREE_D, 5200, Strings.ANGLE_TITLE, "e_angle.png", Strings.ANGLE_DESCRIPTION, null, true);

	public static ToolbarAction SUN = new ToolbarAction(THREE_D, 5300, Strings.SUN_TITLE, "e_sun.png", Strings.SUN_DESCRIPTION, null, true);

	/**
	 * Shares its icon with BINOCULARS and differs only in order and string keys.
	 */
	public static ToolbarAction BINOCULARS_ALT = new ToolbarAction(THREE_D, 5400, Strings.BINOCULARS_ALT_TITLE, "e_binoculars.png", Strings.BINOCULARS_ALT_DESCRIPTION, null, true);

	/**
	 * Vector group.
	 */
	public static ToolbarAction VECTOR = new ToolbarAction(null, 6000, Strings.VECTOR_TITLE, "e_3d.png", "", null, false);

	/**
	 * The four vector actions share one icon and are told apart by orders 6100 to 6400 and their
	 * string keys.
	 */
	public static ToolbarAction VECTOR_ONE = new ToolbarAction(VECTOR, 6100, Strings.VECTOR_ONE_TITLE, "e_vec.png", Strings.VECTOR_ONE_DESCRIPTION, null, true);

	public static ToolbarAction VECTOR_TWO = new ToolbarAction(VECTOR, 6200, Strings.VECTOR_TWO_TITLE, "e_vec.png", Strings.VECTOR_TWO_DESCRIPTION, null, true);

	public static ToolbarAction VECTOR_THREE = new ToolbarAction(VECTOR, 6300, Strings.VECTOR_THREE_TITLE, "e_vec.png", Strings.VECTOR_THREE_DESCRIPTION, null, true);

	public static ToolbarAction VECTOR_FOUR = new ToolbarAction(VECTOR, 6400, Strings.VECTOR_FOUR_TITLE, "e_vec.png", Strings.VECTOR_FOUR_DESCRIPTION, null, true);

	/*
	 * Top level order.
	 */
	public static ToolbarAction ROOTS[] = new ToolbarAction[] {
		SEARCH,
		TRACK,
		WAYPOINT,
		ROOT,
	};

	/**
	 * Null for top-level entries, including ROOT itself.
	 */
	private ToolbarAction parent;
	/**
	 * Also serves as the id of executable actions, so it sets both sort position and identity.
	 */
	private int order;
	private String titleKey;
	private String iconFile;
	private String descriptionKey;
	private String helpKey;
	private boolean executable;

	/**
	 * Private, so the only instances are the static fields of this class.
	 */
	private ToolbarAction(
		ToolbarAction parent, int order, String titleKey, String iconFile,
		String descriptionKey, String helpKey, boolean executable)
	{
		this.parent = parent;
		this.order = order;
		this.titleKey = titleKey;
		this.iconFile = iconFile;
		this.descriptionKey = descriptionKey;
		this.helpKey = helpKey;
		this.executable = executable;
	}

	public ToolbarAction getParent()
	{
		// ROOT also has a null parent, so ROOT.getParent() returns ROOT; a loop walking up the
		// parents must stop at ROOT rather than at null.
		return parent != null ? parent : ROOT;
	}

	public int getOrder()
	{
		return order;
	}

	public String getTitleKey()
	{
		return titleKey;
	}

	public String getIconFile()
	{
		return iconFile;
	}

	public String getDescriptionKey()
	{
		return descriptionKey;
	}

	public boolean isExecutable()
	{
		return executable;
	}

	/**
	 * Only executable actions have an id and can run on a hot button.
	 */
	public boolean hasId()
	{
		// Same value as isExecutable; the group nodes and ROOT return false.
		return executable;
	}

	public int getId()
	{
		// Ids follow the order numbers, for example 4100 for LOCAL_SEARCH.
		return order;
	}

	public String getLabel()
	{
		// Returns the title key unchanged, the same value as getTitleKey.
		return titleKey;
	}
}
