package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import wmdev.apps.navBrowser.NavBrowser;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class GpsTest {

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        NavBrowser b = Robolectric.buildActivity(NavBrowser.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager lm = (LocationManager) b.getSystemService(android.content.Context.LOCATION_SERVICE);
        System.out.println("providers " + lm.getAllProviders() + " enabled " + lm.getProviders(true));
        NavGpsControl menu = new NavGpsControl(b, App.getCore());
        menu.refreshMenu();
        shadowOf(Looper.getMainLooper()).idle();
        print(b.getWindow().getDecorView());
        click(b, Strings.OPEN_GPS);
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        print(b.getWindow().getDecorView());
        System.out.println("provider " + NavBrowser.getGps(b).getProvider().name);
        click(b, Strings.GPS);
        Location l = new Location("gps"); l.setLatitude(48.1); l.setLongitude(11.5); l.setAltitude(520); l.setSpeed(10); l.setAccuracy(4); l.setTime(1000);
        Bundle e = new Bundle(); e.putInt("satellites", 7); l.setExtras(e);
        shadowOf(lm).simulateLocation(l);
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        print(b.getWindow().getDecorView());
    }

    static void click(NavBrowser b, String text) {
        View v = find(b.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    static void print(View v) {
        if (v instanceof TextView) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
