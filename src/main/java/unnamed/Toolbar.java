/*
 * Builds a vertical Android layout with one horizontal row of buttons for each visible, non-empty
 * menu group, and wires each button to resolve its item through its group. getView creates the
 * layout lazily. rebuild does nothing until that layout exists, so groups added after the first
 * build only appear after another rebuild. forMainScreen creates the shared main instance,
 * attaches a HotButtonManager and a RoutePlanner to it, and registers the main-screen commands
 * with the manager.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Die Werkzeugleiste des Hauptbildschirms: jede sichtbare Menügruppe als eine Reihe Buttons.
 */
public class Toolbar {

    /** Die Leiste des Hauptbildschirms. */
    static Toolbar main;

    /**
     * Menu groups in insertion order, which is also the top-to-bottom order of the rows.
     */
    final Vector groups = new Vector();
    LinearLayout view;
    IHotButtonManager manager;
    RoutePlanner planner;

    public void addGroup(MenuGroup group) {
        groups.addElement(group);
    }

    public android.view.View getView() {
        // The first call creates the layout and fills it once; every later call returns that same
        // view.
        if (view == null) {
            view = new LinearLayout(MIDlet.ges8());
            view.setOrientation(LinearLayout.VERTICAL);
            rebuild();
        }
        return view;
    }

    /** Baut die Reihen neu aus den Einträgen der Gruppen. */
    public void rebuild() {
        // Before getView has run there is no layout to fill; the rows are built when the layout is
        // first created.
        if (view == null) {
            return;
        }
        // Removes the old rows, so repeated rebuilds do not duplicate buttons.
        view.removeAllViews();
        for (int i = 0; i < groups.size(); i++) {
            final MenuGroup group = (MenuGroup) groups.elementAt(i);
            // Hidden groups and groups with no items get no row at all, not even an empty one.
            if (!group.visible || group.items.isEmpty()) {
                continue;
            }
            LinearLayout row = new LinearLayout(MIDlet.ges8());
            // Primary groups get one background color and all other groups a second one.
            row.setBackgroundColor(group.place == MenuGroup.PRIMARY ? 0xff053868 : 0xff5a6f84);
            for (int j = 0; j < group.items.size(); j++) {
                final MenuItem item = (MenuItem) group.items.elementAt(j);
                Button b = new Button(MIDlet.ges8());
                b.setText(item.label);
                b.setEnabled(item.enabled);
                b.setMinimumWidth(item.width);
                b.setMinimumHeight(item.height);
                // group and item are final locals, so each listener keeps the entry of its own
                // loop pass rather than the last one.
                b.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        ((ItemList) group).resolve((HotButton) item);
                    }
                });
                row.addView(b);
            }
            view.addView(row);
        }
    }

    /**
     * Die Leiste des Hauptbildschirms mit den Kommandos, die in der Anwendung wohin führen.
     */
    public static Toolbar forMainScreen() {
        // Replaces any earlier main toolbar and builds its layout before any command is added.
        main = new Toolbar();
        main.getView();
        HotButtonManager m = new HotButtonManager(main);
        main.manager = m;
        // One planner is shared by the two target commands below and is also kept on the toolbar.
        final RoutePlanner planner = new RoutePlanner();
        main.planner = planner;
        m.addButton(new ConfigurableCommand(ToolbarAction.TARGET_SET_WAYPOINT, ButtonLevel.VISIBLE, new Runnable() {
            @Override
            public void run() {
                planner.chooseTarget();
            }
        }));
        m.addButton(new ConfigurableCommand(ToolbarAction.TARGET_SET, ButtonLevel.VISIBLE, new Runnable() {
            @Override
            public void run() {
                new RouteComputationOperation(planner).start();
            }
        }));
        m.addButton(new ConfigurableCommand(ToolbarAction.SHOW_TRACK, ButtonLevel.MENU, new Runnable() {
            @Override
            public void run() {
                // The dialog is pushed first and then filled with one entry per file ending in
                // .trk, in name order; all other files in the track directory are skipped.
                FileDialogRegistry d = new FileDialogRegistry(Strings.FILE_DIALOG, 0);
                Navigator.getInstance().push(d);
                // Die Tracks des Track-Ordners; der gewählte wird gezeigt.
                ActionHandler show = new ActionHandler() {
                    @Override
                    public void handleAction(Object file) {
                        try {
                            // A failure while showing the chosen track is reported to the user
                            // instead of leaving the dialog handler.
                            Actions.showTrack(Strings.TRACK, (String) file);
                        } catch (Exception e) {
                            Log.showError(Strings.OPERATION_FAILED, e);
                        }
                    }
                };
                String dir = StoragePaths.getTrackDirectory();
                String[] names = new java.io.File(dir).list();
                // Sorting the names makes the tracks appear alphabetically in the dialog.
                java.util.Arrays.sort(names);
                for (int i = 0; i < names.length; i++) {
                    if (names[i].endsWith(".trk")) {
                        d.show(dir + "/" + names[i], Images.load("track.png"), show, false, new PathFilter(), null);
                    }
                }
            }
        }));
        m.addButton(new ConfigurableCommand(ToolbarAction.ADD_WAYPOINT, ButtonLevel.VISIBLE, new Runnable() {
            @Override
            public void run() {
                AddWaypointPanel.open();
            }
        }));
        m.addButton(new ConfigurableCommand(ToolbarAction.EDIT_TRACK, ButtonLevel.MENU, new Runnable() {
            @Override
            public void run() {
                TrackController.editCurrent();
            }
        }));
        return main;
    }
}
