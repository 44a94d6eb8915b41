package unnamed;

/**
 * Eases in and out of the animation by mirroring the ease-in curve.
 */
public class EaseInOutInterpolator extends BounceEasing {

    public EaseInOutInterpolator(int bounces) {
        super(bounces);
    }

    private float easeInHalf(float value) {
        float shifted = segmentWidths[0] / 2.0F + value;
        return shifted < segmentWidths[0] ?
                shifted / (segmentWidths[0] / 2.0F) - 1.0F :
                    super.interpolate(value);
    }

    @Override
    public float interpolate(float input) {
        // Both halves meet at 0.5: easeInHalf(0) shifts to w/2, which is below w, giving
        // (w/2)/(w/2) - 1 = 0.
        return input <= .5f ?
                // first half: just flip ease in to ease out
                (1 - this.easeInHalf(1 - input * 2)) / 2 :
                // second half: ease in
                this.easeInHalf(input * 2 - 1) / 2 + 0.5f;
    }
}
