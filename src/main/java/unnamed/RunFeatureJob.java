/*
 * Runs in two passes when confirm is set. The first pass only posts a confirmation dialog to the
 * main thread. OK in onEvent then marks the job confirmed, shows a wait dialog and schedules the
 * same job again, and that second pass builds the result. The popup is updated through
 * Navigator.invokeLater or from onEvent.
 */
package unnamed;

/**
 * Führt eine Funktion im Hintergrund aus. Mit confirm fragt sie zuerst nach (OK oder Zurück);
 * danach legt sie das Ergebnis in result[0] und gibt es auf dem Haupt-Thread an das Popup.
 * Das Warte-Fenster bleibt bis dahin stehen, Zurück blendet es aus.
 */
class RunFeatureJob implements Runnable, Page {

    final FeaturePopup popup;
    final boolean confirm;
    final String title;
    final String message;
    final Feature feature;
    final FeatureResult[] result;
    /**
     * Set only by OK in onEvent; it keeps the second run from asking again.
     */
    private boolean confirmed;

    RunFeatureJob(FeaturePopup popup, boolean confirm, String title, String message, Feature feature,
            FeatureResult[] result) {
        this.popup = popup;
        this.confirm = confirm;
        this.title = title;
        this.message = message;
        this.feature = feature;
        this.result = result;
    }

    public void run() {
        if (confirm && !confirmed) {
            Navigator.invokeLater(new Runnable() {
                public void run() {
                    Dialog d = new Dialog(title + "\n" + message);
                    d.addCommand(Dialogs.OK);
                    d.addCommand(Navigator.backCommand);
                    d.setListener(RunFeatureJob.this);
                    popup.showDialog(d);
                }
            });
            // No result yet; the job goes on only if OK is chosen.
            return;
        }
        // result is a one-element array shared with the caller, which can read the value once the
        // job has run.
        result[0] = new FeatureResult(feature.resultKey, feature.timestamp.text);
        Navigator.invokeLater(new Runnable() {
            public void run() {
                popup.showDialog(null);
                popup.showResult(feature, result[0]);
            }
        });
    }

    /** OK der Nachfrage: wieder warten und die Funktion ausführen. */
    @Override
    public void onEvent(LabelItem c, AppScreen s) {
        // Other commands, such as Back, leave the job unconfirmed and do not run it.
        if (c == Dialogs.OK) {
            confirmed = true;
            popup.showDialog(new Dialog(Strings.waitMessage));
            Scheduler.run(this);
        }
    }
}
