/*
 * Maps progress to input raised to power, so with power 2 an input of 0.5 gives 0.25.
 */
package unnamed;

/**
 * Easing als Potenz des Fortschritts.
 */
public class PowerInterpolator extends Easing {

    protected final int power;

    public PowerInterpolator(int power) {
        this.power = power;
    }

    @Override
    public float interpolate(float input) {
        return (float) Math.pow(input, power);
    }
}
