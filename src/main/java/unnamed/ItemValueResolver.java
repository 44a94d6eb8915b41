package unnamed;

/**
 * Item list whose resolve passes each hot button to the static HotButtonManager.executeCommand;
 * owner is only stored.
 */
class ItemValueResolver extends ItemList {

	ItemValueResolver(HotButtonManager owner, HotButton[] items, CommandAction commandAction) {
		super(items, commandAction);
		this.owner = owner;
	}
	
	@Override
	public int resolve(HotButton item) {
		return HotButtonManager.executeCommand(item);
	}
	
	final HotButtonManager owner;
}
