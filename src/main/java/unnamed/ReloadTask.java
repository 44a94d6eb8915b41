/*
 * UI task that sets the controller page's list view to the ready state, shows it on screen and
 * then reloads the page's contents.
 */
package unnamed;

/**
 * Ansicht neu laden.
 */
class ReloadTask extends UiTask {
	final ListController controller;
	
	ReloadTask(ListController controller) {
		super();
		
		this.controller = controller;
	}
	
	@Override
	public void execute() {
		this.controller.page.listView.setState(Navigator.READY_STATE);
		Navigator.getScreen().show(this.controller.page.listView);
		
		// Neu abfüllen ...
		this.controller.page.reload();
	}
}
