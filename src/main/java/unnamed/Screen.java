/*
 * Base screen that builds its Android view tree on the first getView call: an optional title bar,
 * a body FrameLayout holding the subclass content and any dialog, and a command bar with one
 * button per command. Commands added before the build wait in a vector and become buttons then;
 * later ones become buttons at once. A button click goes through fire, which hands the command to
 * the Page listener under each of the screen's interface types and then to the MenuListener.
 * showDialog always changes views on the main thread.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Ein Bildschirm: Titel, Inhalt, Kommandos als Buttons und ein Dialog über dem Inhalt.
 * AppScreen, View und CommandHost sind die Namen, unter denen Listener ihn bekommen.
 */
public abstract class Screen implements AppScreen, View, CommandHost {

    String title;
    /**
     * Every added command, in order; the source of the buttons when the view is built late.
     */
    final Vector commands = new Vector();
    Page listener;
    MenuListener commandListener;
    /**
     * Current dialog; it may be set before the view exists and is attached during getView.
     */
    Dialog dialog;
    LinearLayout root;
    FrameLayout body;
    LinearLayout commandBar;

    public Screen(String title) {
        this.title = title;
    }

    /** Die Android-Ansicht des Inhalts. */
    protected abstract android.view.View createContent();

    /** Die Android-Ansicht des ganzen Bildschirms, beim ersten Aufruf gebaut. */
    public android.view.View getView() {
        // Built once; later calls return the same root.
        if (root == null) {
            root = new LinearLayout(MIDlet.ges8());
            root.setOrientation(LinearLayout.VERTICAL);
            if (title != null && title.length() > 0) {
                TextView t = new TextView(MIDlet.ges8());
                t.setText(title);
                t.setTextColor(0xffffffff);
                t.setBackgroundColor(0xff053868);
                root.addView(t);
            }
            body = new FrameLayout(MIDlet.ges8());
            body.addView(createContent());
            // Height 0 with weight 1 gives the body all the space left between the title and the
            // command bar.
            root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
            commandBar = new LinearLayout(MIDlet.ges8());
            root.addView(commandBar);
            for (int i = 0; i < commands.size(); i++) {
                addButton((LabelItem) commands.elementAt(i));
            }
            // A dialog set earlier goes over the content now, as the last child of the body frame.
            if (dialog != null) {
                body.addView(dialog.getView());
            }
        }
        return root;
    }

    public void addCommand(LabelItem c) {
        commands.addElement(c);
        // Before getView, only the vector records the command, and getView adds its button later.
        if (root != null) {
            addButton(c);
        }
    }

    private void addButton(final LabelItem c) {
        Button b = new Button(MIDlet.ges8());
        b.setText(c.getText());
        b.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                fire(c);
            }
        });
        // The button is stored on the command so other code can reach it.
        c.button = b;
        commandBar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    public void setListener(Page listener) {
        this.listener = listener;
    }

    public void setCommandListener(MenuListener listener) {
        this.commandListener = listener;
    }

    /** Reicht ein Kommando an die Listener weiter. */
    public void fire(LabelItem c) {
        fire(listener, c, this);
        if (commandListener != null) {
            commandListener.onCommand(c, this);
        }
    }

    static void fire(Page p, LabelItem c, Screen s) {
        if (p == null) {
            return;
        }
        // A Page gets up to four onEvent calls per command: one typed as Command when it is one,
        // then one each for View, AppScreen and CommandHost, so an implementation handles the
        // overload it needs.
        if (c instanceof Command) {
            p.onEvent((Command) c, s);
        }
        p.onEvent(c, (View) s);
        p.onEvent(c, (AppScreen) s);
        p.onEvent(c, (CommandHost) s);
    }

    /** Zeigt einen Dialog über dem Inhalt, null blendet ihn aus. */
    public void showDialog(final Dialog d) {
        // Called off the main thread, it reposts itself with the same dialog and returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Ansichten nur im Haupt-Thread ändern.
            Navigator.invokeLater(new Runnable() {
                @Override
                public void run() {
                    showDialog(d);
                }
            });
            return;
        }
        // The old dialog's view comes out before the new one goes in, so the body holds at most
        // one dialog.
        if (body != null && dialog != null) {
            body.removeView(dialog.getView());
        }
        dialog = d;
        if (body != null && d != null) {
            android.view.View v = d.getView();
            // A view still attached elsewhere, e.g. a dialog moved between screens, must be
            // detached first, since Android refuses to add a view that already has a parent.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            body.addView(v);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public int getWidth() {
        // This builds the view if needed; before layout, Android reports a width of 0.
        return getView().getWidth();
    }

    public void repaint() {
        if (root != null) {
            root.invalidate();
        }
    }

    /** Verlässt den Bildschirm zum vorigen. */
    public void hide() {
        Navigator.dismiss();
    }
}
