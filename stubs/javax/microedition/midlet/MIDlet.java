package javax.microedition.midlet;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the MIDlet bridge that runs a MIDP program as an Android activity.
 * The running activity registers itself; ges8() gives it as the Context for views,
 * ges8(int) turns a length in dp into pixels by the display density.
 */
public class MIDlet extends Activity {

    private static MIDlet current;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        current = this;
        super.onCreate(savedInstanceState);
    }

    /** The running activity. */
    public static Context ges8() {
        return current;
    }

    /** A length in dp as pixels of the running activity's display. */
    public static int ges8(int dp) {
        float density = current != null ? current.getResources().getDisplayMetrics().density : 1f;
        return (int) (dp * density + 0.5f);
    }
}
