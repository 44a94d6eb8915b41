/*
 * Runnable that shows or hides one shared progress dialog, held in Navigator.progressDialog, in
 * the main window's status area.
 */
package unnamed;

/**
 * Dialog ein- oder ausblenden.
 */
final class SyncDialogRunnable implements Runnable {
	final boolean enable;
	final String label;
	
	SyncDialogRunnable(boolean enable, String label ) {
		this.enable = enable;
		this.label = label;
	}
	
	@Override
	public void run() {
		// Nothing happens while window or status area is null; showing is skipped if a dialog
		// exists, so a second show keeps the first label.
		if (Navigator.mainWindow != null && Navigator.mainWindow.statusArea != null) {
			// Dialog einblenden ...
			if (this.enable && Navigator.progressDialog == null ) {	
				Navigator.progressDialog = new Dialog(this.label);
				Navigator.mainWindow.statusArea.setDialog(Navigator.progressDialog);
			}
			
			// Dialog ausblenden
			if (!this.enable && Navigator.progressDialog != null ) {	
				Navigator.mainWindow.statusArea.setDialog( null );
				Navigator.progressDialog = null;
			}
		}
	}
}
