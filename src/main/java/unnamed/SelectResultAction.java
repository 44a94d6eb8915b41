/*
 * Menu action that stores the owner's feature resultKey under selectedResult in Settings,
 * replacing any earlier value.
 */
package unnamed;

/**
 * Wählt das Ergebnis der Funktion: merkt seinen Schlüssel in den Einstellungen.
 */
class SelectResultAction extends MenuAction {

    final FeaturePopup owner;

    SelectResultAction(FeaturePopup owner, String title) {
        super(title);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        Settings.instance.put("selectedResult", owner.feature.resultKey);
    }
}
