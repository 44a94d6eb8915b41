/*
 * A menu entry that asks its owner to search for sensors when tapped. The constructor also adds
 * the back command to the owner's menu and sets this entry as the menu's command listener, so back
 * returns to the view that was shown before.
 */
package unnamed;

/**
 * Eintrag des Herzfrequenz-Menüs: ein Tippen sucht die Sensoren (HeartRateMenu.onMenuItemSelected);
 * Zurück im Menü kehrt zur Ansicht davor zurück.
 */
class HeartRateMenuHandler extends MenuAction implements MenuListener {

    final HeartRateMenu owner;
    final View previous;

    HeartRateMenuHandler(HeartRateMenu owner, View previous) {
        super(Strings.deviceListTitle);
        this.owner = owner;
        this.previous = previous;
        // This runs in the constructor, so creating the entry alone changes the owner's menu.
        owner.menu.addCommand(Navigator.backCommand);
        owner.menu.setCommandListener(this);
    }

    @Override
    protected void execute() {
        owner.onMenuItemSelected(this);
    }

    public void onCommand(LabelItem c, Screen s) {
        // Other commands are ignored; previous is cast to Screen, so it must be a Screen.
        if (c == Navigator.backCommand && previous != null) {
            Navigator.getInstance().show((Screen) previous);
        }
    }
}
