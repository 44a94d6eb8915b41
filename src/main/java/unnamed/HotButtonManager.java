package unnamed;

/**
 * Default implementation of hotbutton manager.
 */
public class HotButtonManager implements IHotButtonManager {

	private int iconHeight;

	private int iconWidth;

	/**
	 * Maps command ids to custom button levels (non-color states) so the user can hide, change position, etc. of a specific button. 
	 */
	private PropertyMap stateMap = new PropertyMap();

	/**
	 * The controlled button list
	 */
	private ObjectList commandList = new ObjectList();

	/**
	 * Controlled toolbar
	 */
	private Toolbar toolbar;

	/**
	 * The menu group of currently visible buttons.
	 */
	private MenuGroup visibleGroup;

	/**
	 * The menu group of currently hidden buttons.
	 */
	private MenuGroup hiddenGroup;

	/**
	 * Constructor.
	 */
	public HotButtonManager(Toolbar toolbar) {
		// try to reconstruct last state:
		String savedState = AppSettings.getInstance().get("prop.hotbuttonstate");

		// Saved levels are restored only when a state string was stored; otherwise the map stays
		// empty.
		if (!StringUtil.isEmpty(savedState)) {
			stateMap.parse(savedState);
		}

		this.toolbar = toolbar;
		// Visible buttons go to the primary group and all other shown levels to the secondary one.
		// Both groups stay visible, and rebuildButtons decides their contents.
		this.visibleGroup = new ItemValueResolver(this, null, MenuGroup.PRIMARY);
		this.hiddenGroup = new HiddenButtonGroup(this, null, MenuGroup.SECONDARY);

		toolbar.addGroup(visibleGroup);
		toolbar.addGroup(hiddenGroup);

		visibleGroup.setVisible(true);
		hiddenGroup.setVisible(true);
	}

	/**
	 * @see IHotButtonManager#addButton(IAppCommand)
	 */
	@Override
	public IAppCommand addButton(IAppCommand command) {

		// A null id on ApplicationCommand means it cannot be executed on a hotbutton:
		if (!command.getApplicationCommand().hasId()) {
			return null;
		}

		if (command instanceof ConfigurableCommand) {
			// load state for this button and restore it:
			String intLvl = (String) stateMap.get(String.valueOf(command.getApplicationCommand().getId()));
			// The saved level is keyed by the command id as a string and holds the level's integer
			// value. A non-numeric value throws NumberFormatException. When fromValue gives null,
			// the command keeps its current level.
			if (intLvl != null) {
				ButtonLevel lvl = ButtonLevel.fromValue(Integer.valueOf(intLvl).intValue());
				if (lvl != null) {
					((ConfigurableCommand) command).setLevel(lvl);
				}
			}
		}

		// Every add rebuilds the whole toolbar, so adding n buttons costs n rebuilds.
		commandList.add(command);

		refreshToolbar();

		return command;
	}

	/**
	 * @see unnamed.IHotButtonManager#refreshToolbar()
	 */
	@Override
	public void refreshToolbar() {

		// purge buttons
		rebuildButtons(commandList);
		// let them be rebuilt
		toolbar.rebuild();
		// update display.
		App.getCore().getView().repaint();

	}

	/**
	 * @see unnamed.IHotButtonManager#setButtonLevel(unnamed.IAppCommand, unnamed.ButtonLevel)
	 */
	@Override
	public void setButtonLevel(IAppCommand command, ButtonLevel lvl) {
		if (command instanceof ConfigurableCommand) {
			((ConfigurableCommand) command).setLevel(lvl);
			// Only configurable commands can change level; for any other command nothing is set or
			// stored.
			storeVisibilityStates();
		}
	}

	/**
	 * Return all known buttons
	 */
	@Override
	public IAppCommand[] getButtons() {
		return (IAppCommand[]) commandList
				.toArray(new IAppCommand[commandList.size()]);
	}

	/**
	 * Stores the levels of all buttons that differ from their own level.
	 */
	private void storeVisibilityStates() {
		try {
			// A fresh map replaces the saved state each time, so commands no longer listed drop
			// out. A button is written only when its color differs from its configured level;
			// non-configurable commands have no level, so any non-null color is written.
			PropertyMap stateMap = new PropertyMap();

			for (IAppCommand entry : (Iterable<IAppCommand>) commandList) {
				ButtonLevel intState = null;
				if (entry instanceof ConfigurableCommand) {
					intState = ((ConfigurableCommand) entry).getLevel();
				}
				ButtonLevel realState = entry.getColor();

				if (realState != null && realState != intState) {
					stateMap.put(String.valueOf(entry.getApplicationCommand().getId()), String
							.valueOf(realState.getValue()));
				}

			}
			AppSettings.getInstance().put("prop.hotbuttonstate", stateMap.toString());
		} catch (Exception e) {
			// Failures are logged and not thrown, so the level change still holds in memory.
			Logger.warn("#storeVisibilityStates()", e);
		}

	}

	/**
	 * Adds all buttons from list to hotbutton group (which was empty).
	 * 
	 * @param buttons
	 *            the buttonlist
	 */
	private void rebuildButtons(ObjectList buttons) {
		// replace all elements by new top level group:
		// and insert buttons from list into the group:
		int len = buttons.size();
		// The icon size is read once from e_wp.png and then reused; a width of 0 means it is not
		// loaded yet.
		if (iconWidth == 0) {
			iconWidth = ImageCache.get("e_wp.png").getWidth();
			iconHeight = ImageCache
					.get("e_wp.png").getHeight();
		}

		IAppCommand command;

		MenuItem item;

		visibleGroup.clear();
		hiddenGroup.clear();

		ButtonLevel state;

		for (int i = 0; i < len; i++) {
			command = (IAppCommand) buttons.get(i);

			state = command.getColor();
			// HIDDEN buttons are left out of both groups. VISIBLE ones go to the primary group and
			// every other level to the secondary one.
			if (state == ButtonLevel.HIDDEN) {
				continue;
			}

			item = new HotButtonItem(this,
					command.getApplicationCommand().getId(), command
						.getApplicationCommand().getLabel(), null, true, command,
					command);
			item.setSize(0, iconWidth);

			if (state == ButtonLevel.VISIBLE) {
				visibleGroup.add(item);
			} else {
				hiddenGroup.add(item);
			}
		}
	}

	/**
	 * Runs the command stored in the item's tag. A tag that is not an IAppCommand, or a failing
	 * visit, is only logged. The result is always 0.
	 */
	static int executeCommand(TaggedItem item) {
		IAppCommand command = null;
		try {
			Object raw = item.getTag();
			if (raw instanceof IAppCommand) {
				command = (IAppCommand) raw;
			} else {
				throw new Exception("#Tag is not IAppCommand: " + raw);
			}
			command.visit(command);
		} catch (Exception e) {
			Logger.error("#Executing command \"" + command + "\" failed!", e);
		}
		return 0;
	}
}
