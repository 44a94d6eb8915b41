/*
 * Page listener for a LinkPanel: each event first calls Navigator.dismiss, and only the OPEN
 * command, matched by identity, then opens the panel's link through NavBrowser.
 */
package unnamed;

import wmdev.apps.navBrowser.NavBrowser;

class OwnerEventListener implements Page {

    final LinkPanel owner;

    OwnerEventListener(LinkPanel view) {
        super();
        owner = view;
    }

    @Override
    public void onEvent(LabelItem item, CommandHost host) {

        Navigator.dismiss();

        if (item == BrowserCommands.OPEN) {
            NavBrowser.open(
                owner.link, 1);
        }

    }
}
