/*
 * Eases inputs along a power curve with the given exponent, mapping input 0 to 0 and input 1 to 1.
 */
package unnamed;

public class AlternatingBounceInterpolator extends PowerInterpolator {

    public AlternatingBounceInterpolator(int power) {
        super(power);
    }

    @Override
    public float interpolate(float input) {
        // Even powers negate the term so input 0 still maps to 0; e.g. power 2 at input 0 gives -1
        // * 1 + 1 = 0.
        return (((power % 2) == 0 ? -1 : 1) * (float)Math.pow(input - 1, power) + 1);
    }
}
