package unnamed;

import javax.microedition.midlet.MIDlet;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

/**
 * Die Liste der Routen: RouteLoadTask lädt sie im Hintergrund und trägt sie hier ein.
 */
public class MapView extends BaseForm {

    public static final MapView ROUTES_VIEW = new MapView(Strings.routesTitle);

    Route[] routes;
    boolean loading;
    int selected = -1;

    public MapView(String title) {
        super(title);
        addCommand(Navigator.backCommand);
        setListener(Navigator.defaultHandler);
    }

    /** Zeigt die Liste und lädt die Routen der Liste id, neu aus dem Speicher, wenn reload. */
    public void loadRoutes(int id, boolean reload) {
        loading = true;
        clear();
        selected = -1;
        if (Navigator.getInstance().getCurrent() != this) {
            Navigator.getInstance().push(this);
        }
        new RouteLoadTask(this, reload, id).start();
    }

    /** Der Text einer Route für eine Zeile. */
    public String formatText(String text) {
        return text.replace('\n', ' ').trim();
    }

    public int addItem(final ItemSpec spec) {
        return append(new ViewItem() {
            @Override
            protected android.view.View createContentView() {
                TextView t = new TextView(MIDlet.ges8());
                t.setText(spec.name + spec.displayName);
                if (spec.group != null) {
                    t.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(t.getResources(), spec.group.bitmap), null, null, null);
                }
                return t;
            }
        });
    }

    public int getItemCount() {
        return size();
    }

    public void selectItem(int index, boolean select) {
        selected = select ? index : -1;
        ((BaseItem) items.elementAt(index)).getView().setBackgroundColor(select ? 0xff8fb8e0 : 0);
    }
}
