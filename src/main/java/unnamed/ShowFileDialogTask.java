/*
 * Captures every argument for FileDialogRegistry.open so the call can be made later, for example
 * after this Runnable is posted to the main thread. The fields are final and set once in the
 * constructor, and run passes them on unchanged in the same order.
 */
package unnamed;

/**
 * Öffnet den Eintrag eines Dateidialogs später auf dem Haupt-Thread.
 */
class ShowFileDialogTask implements Runnable {

    final FileDialogRegistry dialog;
    final String baseDir;
    final Surface icon;
    final Object handle;
    final boolean save;
    final PathFilter filter;
    final LabelItem[] extensions;

    ShowFileDialogTask(FileDialogRegistry dialog, String baseDir, Surface icon, Object handle,
            boolean save, PathFilter filter, LabelItem[] extensions) {
        this.dialog = dialog;
        this.baseDir = baseDir;
        this.icon = icon;
        this.handle = handle;
        this.save = save;
        this.filter = filter;
        this.extensions = extensions;
    }

    @Override
    public void run() {
        dialog.open(baseDir, icon, handle, save, filter, extensions);
    }
}
