/*
 * A smoke test that launches NavBrowser through AppTestRunner and checks that MIDlet.ges8()
 * returns the activity itself. It then prints every visible, non-empty text of the window depth
 * first.
 */
package wmdev.apps.navBrowser;

import static org.junit.Assert.assertSame;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The start: launches NavBrowser in Robolectric and prints the texts its current screen shows. */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void start() {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // assertSame requires the very same activity instance, not an equal one.
        assertSame(app, MIDlet.ges8());
        System.out.println("NavBrowser shows:");
        print(app.getWindow().getDecorView(), "  ");
    }

    static void print(View v, String indent) {
        // Both INVISIBLE and GONE skip the whole subtree, children included.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Every level gets the same indent, so the printout is a flat list in tree order.
                print(g.getChildAt(i), indent);
            }
        }
    }
}
