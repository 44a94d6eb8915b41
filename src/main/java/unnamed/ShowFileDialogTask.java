package unnamed;

/**
 * Öffnet den Eintrag eines Dateidialogs später auf dem Haupt-Thread.
 */
class ShowFileDialogTask implements Runnable {

    final FileDialogRegistry dialog;
    final String baseDir;
    final Surface parent;
    final Object handle;
    final boolean save;
    final PathFilter filter;
    final LabelItem[] extensions;

    ShowFileDialogTask(FileDialogRegistry dialog, String baseDir, Surface parent, Object handle,
            boolean save, PathFilter filter, LabelItem[] extensions) {
        this.dialog = dialog;
        this.baseDir = baseDir;
        this.parent = parent;
        this.handle = handle;
        this.save = save;
        this.filter = filter;
        this.extensions = extensions;
    }

    @Override
    public void run() {
        dialog.open(baseDir, parent, handle, save, filter, extensions);
    }
}
