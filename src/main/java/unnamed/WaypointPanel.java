package unnamed;

public abstract class WaypointPanel extends FormPanel
implements EventHandler, Page
{
	public final static LabelItem TITLE_SLOT = new LabelItem(UiText.BACK_LABEL,
            2, 0);
	public final static LabelItem LABEL_SLOT = new LabelItem(UiText.OK_LABEL,
            4, 1);

	   TextInputField titleItem;

	 Surface target;
	private int slotIndex = 3;
	private ChoiceList listItem = null;
	private boolean hasTarget = false;

	private CoordinateControl controller;
	public WaypointPanel(String mesHeader, PoiItem item)
	{
		super(mesHeader);

        try
        {
            // On failure mediaPath stays null and construction goes on.
            mediaPath = App.getInstance().getPath("media");
        }
        catch (Exception e)
        {
            e.getMessage();
        }

		addCommand(TITLE_SLOT);
		addCommand(LABEL_SLOT);

		setEventHandler((EventHandler) this);
        setPageListener((Page) this);
        showDialog((Dialog)null);
 
        // Set before rebuild, which replaces a null item with a new PoiItem.
        this.settings = item;

    	// Read before rebuild, which passes it to applyTitle.
    	panelWidth = getWidth();
        rebuild();
	}

    public void rebuild()
    {
        if (settings == null)
		{
            settings = new PoiItem();
		}

        titleItem = new TextInputField(UiText.NAME_LABEL, settings.getName(), 200, 1);
        append(titleItem);

		listItem = new ChoiceList(UiText.CATEGORY_LABEL, 4, CategoryList
				.labels(), null);

		listItem.setSelectedIndex(CategoryList
				.indexOf(settings.getCategory()), true);

		append(listItem);

        title = settings.getImagePath();
        // A non-empty path starts a lookup behind a wait dialog. An empty one removes any shown
        // target.
        applyTitle(title, panelWidth);

        if ("".equals(settings.getImagePath()) || settings.getImagePath() == null)
        {
            buildLayout(false, true);
        } else
        {
            buildLayout(true, true);
        }


		GeoPoint wp = null;
        if (settings != null)
        {
            wp = settings.getLocation().toGeoPosition();
        } else
        {
            wp = App.getInstance().getLocator()
                    .getLastPosition();
        }
		controller = new CoordinateEditor(this, wp);

		boolean expanded;
		try
		{
			// A missing or unreadable preference leaves the coordinate group collapsed.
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
        TitleRow rowTitle = new TitleRow(this, UiText.ROW_TITLE, UiText.ROW_SUBTITLE );
        return rowTitle;
    }

    private RowContent createSpacerRow()
    {
        SpacerRow rowSpacer = new SpacerRow(this, " ", UiText.SPACER_TEXT);
        return rowSpacer;
    }


    private RowContent createLabelRow()
    {
        LabelRow rowLabel = new LabelRow(this, " ", "x");
        return rowLabel;
    }

	/**
	 * With firstSlot the layout is appended; otherwise it replaces element 2. With a label there
	 * are three rows, weighted 100, 100 and 1.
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
	String     title = null;
	    int            panelWidth;

	PoiItem    settings = null;

	/**
	 * Writes name, image path and category into settings, yet returns null when the editor has no
	 * position.
	 */
	public PoiItem getSettings()
	{

		if (titleItem != null)
		{
			settings.setName(titleItem.getText());
		}

		settings.setImagePath(title);

		int idx = listItem.getSelectedIndex();

		settings.setCategory(CategoryList.get(idx)
				.getId());

		PoiItem pt = null;
		
		GeoPoint wp = controller.getPosition();

			if (wp != null) {
				settings.setPosition(new PoiPosition(wp)); 
				pt = (settings);	
			}
		
			
		return pt;
	}

    /**
     * Sets the name of the target.
     */
    private void applyTitle(String title, int method)
    {
    	boolean empty = (title == null || title.length() == 0);
    	
    	if (!empty)
    	{
    		if (title != "")
    		{
    			showDialog(new Dialog(UiText.WAIT_TEXT));
    		}

    		Worker.start(new TitleLookupTask(this, title, method));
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
    	
    	// Empty text drops the target and removes its row if one was shown.
    	if(text == null || text.length() == 0) {
    		target = null;
    	}
    	
    	if (target != null) {

    		TargetItem tmp =
    			new TargetItem("", target, 0, "") ;

    		tmp.setStyle(MapHost.STYLE_LINK);

    		tmp.setSelectHandler(new TargetSelectHandler(this, text));

    		// The target item goes at slot 3: inserted the first time, replaced afterwards. The
    		// layout at 2 is rebuilt to match.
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
			showDialog((Dialog) null);
    	}
    }

    @Override
    public void handleEvent(UiEvent ev)
    {
    	// Without a controller, events are ignored.
    	if (controller != null) {
            controller.handleEvent(ev);

    	}
    }

    public void registerSelf()
    {
        Navigator.getInstance().push(this);
    }

}
