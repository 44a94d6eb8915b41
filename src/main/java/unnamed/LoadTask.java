/*
 * Loads network data in the background, offline or online by the host's mode, and then updates the
 * host's page. loadData runs the load and then calls host.finishLoad; onFinished shows the host's
 * view, clears its dialog, and then opens settings, shows tab 3 or logs the error.
 */
package unnamed;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

class LoadTask extends BackgroundTask {

    final LoaderHost host;

    LoadTask(LoaderHost host) {
        this.host = host;
    }

    @Override
    public void loadData() throws IOException, ParserConfigurationException, SAXException, AbortException {
        // Mode 1 loads offline; every other mode loads online.
        if (host.mode == 1) {
            Network.current.loadOffline();
        } else {
            Network.current.loadOnline();
        }
        host.finishLoad();
    }

    @Override
    public void onFinished() {
        host.showPage(host.view);
        host.view.setDialog(null);

        if (error == null) {
            // With no error, a network state of 0 resets the host, clears the setting under
            // Strings.settingKey and opens the settings screen.
            if (Network.current.getState() == 0) {
                host.reset();
                AppSettings.instance.settings.set(Strings.settingKey, null);
                Navigator.getInstance().open(AppSettings.instance.settings);
            } else {
                host.view.showTab(3);
            }
        } else {
            if (error instanceof AbortException) {
                App.getInstance().setBusy(true);
            }
            error.printStackTrace();
            if (host.mode == 1) {
                Log.error(Strings.loadFileError, error);
            } else {
                Log.error(Strings.loadNetworkError, error);
            }
        }

    }
}
