/*
 * Returns 1 minus MathUtil.wave(πf/2) as the easing value for fraction f.
 */
package unnamed;

final class EaseOutInterpolator extends Easing {
        @Override
		public float getInterpolation(float f) {
                return (1f - MathUtil.wave(3.1415927f * f / 2f));
        }
}
