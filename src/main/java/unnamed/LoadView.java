/*
 * A form that starts loading the network data: OFFLINE or ONLINE sets the mode in the shared
 * LoaderHost, shows a wait dialog that can cancel, and starts a LoadTask on the host. CANCEL
 * aborts Network.current, and page 3 lists its names.
 */
package unnamed;

/**
 * Die Ladeansicht: lädt die Netzdaten offline oder online im Hintergrund und listet sie auf Seite 3.
 */
public class LoadView extends BaseForm implements Page {

    static final Command OFFLINE = new Command(Strings.loadOffline, 0, 1);
    static final Command ONLINE = new Command(Strings.loadOnline, 0, 2);
    static final Command CANCEL = new Command(Strings.CANCEL, 0, 3);

    final LoaderHost host = new LoaderHost(this);

    public LoadView() {
        super(Strings.networkTitle);
        addCommand(OFFLINE);
        addCommand(ONLINE);
        addCommand(Navigator.backCommand);
        setListener(this);
    }

    @Override
    public void onEvent(Command c, Screen s) {
        if (c == OFFLINE) {
            // OFFLINE maps to mode 1 and ONLINE to mode 0, as LoaderHost expects.
            load(1);
        } else if (c == ONLINE) {
            load(0);
        } else if (c == CANCEL) {
            // CANCEL comes from the wait dialog, whose listener is this view.
            Network.current.abort();
        } else if (c == Navigator.backCommand) {
            Navigator.dismiss();
        }
    }

    /** Lädt im Hintergrund; der Dialog bleibt bis zum Ende und kann abbrechen. */
    void load(int mode) {
        host.mode = mode;
        // Cleared before the task starts, so an earlier cancel does not stop the new load.
        Network.current.aborted = false;
        Dialog d = new Dialog(Strings.loading);
        d.addCommand(CANCEL);
        // The dialog reports to this view, which is how its CANCEL reaches onEvent.
        d.setListener(this);
        setDialog(d);
        new LoadTask(host).start();
    }

    public void setDialog(Dialog d) {
        showDialog(d);
    }

    /** Zeigt eine Seite; Seite 3 listet die Einträge des Netzes. */
    public void showTab(int tab) {
        // Every tab clears the form and only tab 3 refills it, so any other tab shows an empty
        // form.
        clear();
        if (tab == 3) {
            for (int i = 0; i < Network.current.names.size(); i++) {
                append(new TextMessageView((String) Network.current.names.elementAt(i)));
            }
        }
    }
}
