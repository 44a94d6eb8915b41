/*
 * Menu action that calls runFeature on the owning popup's current feature.
 */
package unnamed;

class RefreshTask extends MenuAction {
	
	RefreshTask(FeaturePopup owner,String title) {
		super(title);
		this.owner=owner;
	}

	@Override
	protected void execute() {
		owner.runFeature(owner.feature);
	}
	
	final FeaturePopup owner;
}
