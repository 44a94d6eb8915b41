/*
 * Checks the end points and shape of the easing curves. Each must run from 0 at t = 0 to 1 at t =
 * 1. BounceEasing accepts only 2 to 5 bounces, ease-in-out passes 0.5 at the midpoint, and
 * ease-out follows a cosine.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class EasingTest {

    @Test
    public void bounceRunsFromZeroToOne() {
        for (int bounces = 2; bounces <= 5; bounces++) {
            Easing easing = new BounceEasing(bounces);
            assertEquals(0, easing.interpolate(0), 1e-4);
            assertEquals(1, easing.interpolate(1), 1e-4);
        }
        int[] refused = { 1, 6 };
        for (int i = 0; i < refused.length; i++) {
            try {
                new BounceEasing(refused[i]);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void easeInOutMeetsAtHalf() {
        Easing easing = new EaseInOutInterpolator(3);
        assertEquals(0, easing.interpolate(0), 1e-4);
        assertEquals(0.5, easing.interpolate(0.5f), 1e-4);
        // Just past the midpoint the value must still be near 0.5, so the two halves meet without
        // a jump.
        assertEquals(0.5, easing.interpolate(0.5001f), 1e-3);
        assertEquals(1, easing.interpolate(1), 1e-4);
    }

    @Test
    public void easeOutFollowsWave() {
        Easing easing = new EaseOutInterpolator();
        assertEquals(0, easing.getInterpolation(0), 1e-6);
        // The expected values fit 1 - cos(t * PI / 2): t = 0.5 gives 1 - cos(PI / 4), about 0.293,
        // and t = 1 gives 1.
        assertEquals(1 - Math.cos(Math.PI / 4), easing.getInterpolation(0.5f), 1e-6);
        assertEquals(1, easing.getInterpolation(1), 1e-6);
    }

    @Test
    public void alternatingBounceEndsForOddAndEvenPowers() {
        // Both an even and an odd power must end at exactly 0 and 1.
        for (int power = 2; power <= 3; power++) {
            Easing easing = new AlternatingBounceInterpolator(power);
            assertEquals(0, easing.interpolate(0), 1e-6);
            assertEquals(1, easing.interpolate(1), 1e-6);
        }
    }
}
