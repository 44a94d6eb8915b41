/*
 * Shows the target screen on any event and, unless the back item fired it, then opens the stored
 * help page in the help viewer.
 */
package unnamed;

/** Returns to the target screen and, unless going back, opens the help page. */
class HelpLinkListener implements Page {

    final AppScreen target;
    final String helpPage;

    HelpLinkListener(AppScreen target, String helpPage) {
        this.target = target;
        this.helpPage = helpPage;
    }

    @Override
    public void onEvent(LabelItem source,
                         AppScreen caller) {
        if (source == Dialogs.BACK) {
            Navigator.getInstance().show(target);
        } else {
            // Any exception from showing the screen or opening help is caught and shown as an
            // error.
            try {
                Navigator.getInstance().show(target);
                App.getInstance().getHelpViewer()
                        .open(helpPage);
            } catch (Exception e) {
                Log.showError("Fehler beim \u00d6ffnen der Hilfe!", e);
            }
        }
    }
}
