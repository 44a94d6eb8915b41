/*
 * A menu action that, when executed, makes the Navigator show the menu of the HeartRateMenu it was
 * built with.
 */
package unnamed;

/**
 * Schließt die Geräteliste und kehrt zum Herzfrequenz-Menü zurück.
 */
class CloseCommand extends MenuAction {

    final HeartRateMenu owner;

    CloseCommand(HeartRateMenu owner, String title) {
        super(title);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        Navigator.getInstance().show(owner.getMenu());
    }
}
