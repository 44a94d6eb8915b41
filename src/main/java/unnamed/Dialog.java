/*
 * Builds its Android view once, on the first getView: a vertical, centred box with the message
 * text and one button per added command, in the order added. A click dismisses the dialog through
 * the Navigator and then fires the command to the listener together with the screen. Because the
 * view is cached, commands added after the first getView do not appear.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Ein Dialog über einem Bildschirm: eine Meldung und seine Kommandos als Buttons.
 * Ein Kommando blendet ihn aus und geht an seinen Listener.
 */
public class Dialog extends BaseItem {

    final Vector commands = new Vector();
    Page listener;

    public Dialog(String text) {
        this.text = text;
    }

    public void addCommand(LabelItem c) {
        commands.addElement(c);
    }

    public void setListener(Page listener) {
        this.listener = listener;
    }

    @Override
    public android.view.View getView() {
        if (view == null) {
            LinearLayout box = new LinearLayout(MIDlet.ges8());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(0xee053868);
            box.setGravity(Gravity.CENTER);
            // Clickable so that touches on the box are handled here and do not reach the views
            // behind it.
            box.setClickable(true);
            TextView t = new TextView(MIDlet.ges8());
            t.setText(text);
            t.setTextColor(0xffffffff);
            t.setGravity(Gravity.CENTER);
            box.addView(t);
            for (int i = 0; i < commands.size(); i++) {
                // final so that the click listener can capture this command.
                final LabelItem c = (LabelItem) commands.elementAt(i);
                Button b = new Button(MIDlet.ges8());
                b.setText(c.getText());
                b.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // The current screen is read before dismiss, so the listener gets the
                        // screen the dialog was shown over.
                        Screen s = Navigator.getInstance().getCurrent();
                        Navigator.dismiss();
                        Screen.fire(listener, c, s);
                    }
                });
                // Each command keeps a reference to the button built for it.
                c.button = b;
                box.addView(b);
            }
            view = box;
        }
        return view;
    }
}
