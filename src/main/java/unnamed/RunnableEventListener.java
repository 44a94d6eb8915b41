package unnamed;

/** Runs a runnable when Ok is chosen. */
final class RunnableEventListener implements Page {

    final Runnable action;

    /**
     * Default ctor
     * @param action to execute on Ok, may be null.
     */
    RunnableEventListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onEvent(LabelItem source, AppScreen current) {
        // Any item other than OK, or a null action, does nothing.
        if (source == Dialogs.OK
                && action != null) {
            action.run();
        }
    }
}
