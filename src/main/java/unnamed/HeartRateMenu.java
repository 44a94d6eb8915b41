/*
 * Menu entry for heart-rate devices. Selecting it asks the service registry for all heart-rate
 * services, lists their names in a selection form, and adds commands to pick one or to close.
 * getMenu lazily builds a separate map host with a dialog and a handler that receives the view
 * shown before it.
 */
package unnamed;

public class HeartRateMenu implements MenuItemListener {

    private static Config config;
    private static HeartRateMenu instance;
    MapHost menu;
    DataSet data;
    HeartRateService service;

    public static String getTitle() {
        return "HeartRate";
    }

    public static void reset(Config config) {
        HeartRateMenu.config = null;
        HeartRateMenu.instance = null;
    }

    /**
     * Built only on the first call and reused afterwards; the current view is captured before
     * show, so the handler receives the view that was on screen before this menu.
     */
    final MapHost getMenu() {
        if (menu == null) {
            data = new DataSet();
            menu = new MapHost(Strings.heartRateTitle, 1);
            View previous = Navigator.getInstance().getCurrentView();
            Navigator.getInstance().show(this.menu);
            menu.add(new Dialog (Strings.heartRateDialogText));
            menu.setHandler(Navigator.defaultHandler);
            menu.add(new HeartRateMenuHandler(this, previous));
        }

        return menu;
    }

    @Override
    public void onMenuItemSelected(Object item) {
        Log.debug("HeartRate - onMenuItemSelected");
        // An empty result still builds the form, with an empty device list.
        HeartRateService[] hrServices = ServiceRegistry.getInstance().findHeartRateServices();

        // create a string[] which lists all the devices, so we can choose one
        Log.debug("HearRateServices found: " + hrServices.length);
        // Names keep the registry's order, so a position in the selection list is the same index
        // into the hrServices array that SelectServiceCommand receives.
        String[] deviceList = new String[hrServices.length];
        for (int idx = 0 ; idx < hrServices.length ; idx++) {
            Log.debug("[" + idx + "] " + hrServices[idx].getName());
            deviceList[idx] = hrServices[idx].getName();
        }

        BaseForm list = new BaseForm(Strings.deviceListTitle);
        SelectionList choice = new SelectionList(Strings.deviceChoiceLabel, 4, deviceList, null);
        list.append(choice);
        TextMenuItem output = new TextMenuItem(Strings.statusLabel, "");
        list.append(output);

        // The command gets the choice list, the service array and the status item together, which
        // is why all three are built first.
        list.append(new SelectServiceCommand(this, Strings.selectLabel, choice, hrServices, output));

        list.append(new CloseCommand(this, Strings.closeLabel));

        Navigator.getInstance().show(list);
    }

    @Override
    public String toString(){
        return getTitle();
    }
}
