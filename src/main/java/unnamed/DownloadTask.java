/*
 * Background job that loads an item's maps into the owning list, then tells the owner on success
 * or logs the failure.
 */
package unnamed;

class DownloadTask extends BackgroundTask {

    final MapList owner;
    final DataSet item;
    final LoadListener listener;

    DownloadTask(MapList owner, DataSet item, LoadListener listener) {
        this.owner = owner;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void execute() {
        owner.loadMaps(item, listener);
    }

    @Override
    public void onFinished() {
        // Only a null inherited error leads to onLoaded; on a failure the stack trace is printed
        // and logged, and the owner is not told.
        if (error == null) {
            owner.onLoaded();
        } else {
            error.printStackTrace();
            Log.error(Strings.loadErrorText + " (MapList)", error);
        }
    }
}
