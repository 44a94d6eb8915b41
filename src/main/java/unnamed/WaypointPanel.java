/*
 * Abstract form for editing a PoiItem's name, category, image and coordinates. The constructor
 * registers the panel as its own event handler and page listener. rebuild then appends a name
 * field, a category choice and a title table, starts an image lookup on a Worker and attaches a
 * CoordinateEditor. setTargetLabel adds, replaces or removes a target row at slotIndex and
 * rebuilds the table to match. getWaypoint copies the fields back into the item.
 */
package unnamed;

import android.text.InputType;

public abstract class WaypointPanel extends FormPanel
implements EventHandler, Page
{
	public final static LabelItem BACK_COMMAND = new LabelItem(UiText.BACK_LABEL,
            2, 0);
	public final static LabelItem OK_COMMAND = new LabelItem(UiText.OK_LABEL,
            4, 1);

	   TextInputField nameField;

	 Surface target;
	/**
	 * Form index of the target row, just after the name field, category choice and table that
	 * rebuild appends in that order.
	 */
	private int slotIndex = 3;
	private ChoiceList categoryChoice = null;
	/**
	 * Whether the target row is present; setTargetLabel uses it to choose between insert, set and
	 * delete at slotIndex.
	 */
	private boolean hasTarget = false;

	private CoordinateControl controller;
	public WaypointPanel(String title, PoiItem item)
	{
		super(title);

        try
        {
            mediaPath = App.getInstance().getPath("media");
        }
        catch (Exception e)
        {
            e.getMessage();
        }

		addCommand(BACK_COMMAND);
		addCommand(OK_COMMAND);

		setEventHandler(this);
        setPageListener(this);
        showDialog(null);
 
        this.waypoint = item;

    	// Read before rebuild, which passes it to loadImage.
    	panelWidth = getWidth();
        rebuild();
	}

    public void rebuild()
    {
        // A null item is replaced with a new PoiItem, so the rest of rebuild and getWaypoint
        // always have one to read and write.
        if (waypoint == null)
		{
            waypoint = new PoiItem();
		}

        nameField = new TextInputField(UiText.NAME_LABEL, waypoint.getName(), 200, InputType.TYPE_CLASS_TEXT);
        append(nameField);

		// The choice is filled from CategoryList.labels() and preselected via
		// CategoryList.indexOf; getWaypoint maps the index back through CategoryList.get.
		categoryChoice = new ChoiceList(UiText.CATEGORY_LABEL, 4, CategoryList
				.labels(), null);

		categoryChoice.setSelectedIndex(CategoryList
				.indexOf(waypoint.getCategory()), true);

		append(categoryChoice);

        imagePath = waypoint.getImagePath();
        loadImage(imagePath, panelWidth);

        // Only a non-empty image path gets the table with the extra label row.
        if ("".equals(waypoint.getImagePath()) || waypoint.getImagePath() == null)
        {
            buildLayout(false, true);
        } else
        {
            buildLayout(true, true);
        }


		GeoPoint wp = null;
        if (waypoint != null)
        {
            wp = waypoint.getLocation().toGeoPosition();
        } else
        {
            wp = App.getInstance().getLocator()
                    .getLastPosition();
        }
		controller = new CoordinateEditor(this, wp);

		// Any failure reading the stored expanded state is logged and falls back to false, so the
		// coordinate group starts collapsed.
		boolean expanded;
		try
		{
			expanded = Preferences.getInstance().
					getBoolean("waypointview.coordinategroupexpanded");

		}
		catch (Exception e)
		{
			Log.error("#get expanded state", e);
			expanded = false;
		}
		controller.setCollapsed(!expanded);

		controller.attach(this);
    }

	private RowContent createTitleRow()
    {
        return new TitleRow(this, UiText.ROW_TITLE, UiText.ROW_SUBTITLE );
    }

    private RowContent createSpacerRow()
    {
        return new SpacerRow(this, " ", UiText.SPACER_TEXT);
    }


    private RowContent createLabelRow()
    {
        return new LabelRow(this, " ", "x");
    }

	/**
	 * With firstSlot the table is appended; otherwise it replaces form item 2, the slot the first
	 * call filled. bLabelSet adds a third, label row.
	 */
	private TableLayout buildLayout(boolean bLabelSet, boolean firstSlot)
	{
         TableLayout l;

            RowContent titleRow = createTitleRow();
            RowContent spacerRow = createSpacerRow();

            if (bLabelSet)
            {
                RowContent labelRow = createLabelRow();
               l = new TableLayout(new TableRow[]{
                  new TableRow(titleRow, 100),
                  new TableRow(spacerRow, 100),
                  new TableRow(labelRow, 1)
               });

               if(firstSlot)
                 append(l);
               else
                 set(2, l);

            }
            else
            {
                l = TableLayout.of(titleRow, spacerRow);
                if(firstSlot)
                  append(l);
                else
                  set(2, l);
            }

            return l;
	}



	String     mediaPath;
	String     imagePath = null;
	    int            panelWidth;

	PoiItem    waypoint = null;

	/**
	 * Writes name, image path and category into the waypoint, yet returns null when the editor has no
	 * position.
	 */
	public PoiItem getWaypoint()
	{

		if (nameField != null)
		{
			waypoint.setName(nameField.getText());
		}

		waypoint.setImagePath(imagePath);

		int idx = categoryChoice.getSelectedIndex();

		waypoint.setCategory(CategoryList.get(idx)
				.getId());

		PoiItem pt = null;
		
		GeoPoint wp = controller.getPosition();

			if (wp != null) {
				waypoint.setPosition(new PoiPosition(wp)); 
				pt = (waypoint);	
			}
		
			
		return pt;
	}

    /**
     * Loads the image at imagePath; an empty path drops a shown one.
     */
    private void loadImage(String imagePath, int width)
    {
    	// Null and "" both count as empty. With no image, an existing target row is removed
    	// through setTargetLabel(null); otherwise nothing changes.
    	boolean empty = (imagePath == null || imagePath.length() == 0);
    	
    	if (!empty)
    	{
    		if (imagePath != "")
    		{
    			showDialog(new Dialog(UiText.WAIT_TEXT));
    		}

    		Worker.start(new TitleLookupTask(this, imagePath, width));
    	}
    	else if (hasTarget)
    	{
    		setTargetLabel(null);
    	}
    }

    /**
     * Set the target label.
     *
     * @param text The new target label.
     */
    final void setTargetLabel(String text) {
    	
    	// Empty text drops the target, so the row is removed even if target was set.
    	if(text == null || text.length() == 0) {
    		target = null;
    	}
    	
    	if (target != null) {

    		TargetItem tmp =
    			new TargetItem("", target, 0, "") ;

    		tmp.setStyle(MapHost.STYLE_LINK);

    		tmp.setSelectHandler(new TargetSelectHandler(this, text));

    		// An existing row is replaced in place. Otherwise hasTarget is set first, so the
    		// rebuilt table has its label row before the item is inserted at slotIndex.
    		if(hasTarget) {
    			buildLayout(hasTarget, false);
    			set(slotIndex, tmp);
    		}
    		else {
    			hasTarget = true;
    			buildLayout(hasTarget, false);
    			insert(slotIndex, tmp);
    		}
        } else if(hasTarget) {
        	hasTarget = false;
        	buildLayout(hasTarget, false);
        	delete(slotIndex);
        }
  
    	if (text != "") {
			showDialog(null);
    	}
    }

    @Override
    public void handleEvent(UiEvent ev)
    {
    	// controller is null until rebuild creates it, yet the panel is registered as event
    	// handler earlier in the constructor; events before then are dropped.
    	if (controller != null) {
            controller.handleEvent(ev);

    	}
    }

    /**
     * The constructor does not push the panel, so callers show it through this method.
     */
    public void registerSelf()
    {
        Navigator.getInstance().push(this);
    }

}
