/*
 * Holds four common aspect ratios and two helpers. matchesRatio tests whether one dimension,
 * scaled by a ratio, falls within 16 pixels of another, and RatioDistanceComparator sorts ratios
 * by how close they are to a target.
 */
package app.ui.aspectratio;

import android.util.Rational;

import androidx.compose.ui.platform.b2_2;

import java.util.Comparator;

public final class AspectRatios {

    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    /**
     * For 1080, 1920 and 16:9, 1080 times 16 over 9.0 gives 1920.0, which is inside the open range
     * 1904 to 1936, so the result is true; the numerator product is computed in int before the
     * division.
     */
    public static boolean matchesRatio(int dimen, int otherDimen, Rational aspectRatio) {
        b2_2.r(otherDimen % 16 == 0);

        // Scale the dimension by the ratio and accept up to 16 pixels of difference.
        double actualAspectRatio = (dimen) * aspectRatio.getNumerator() / (double) aspectRatio.getDenominator();

        double lowerBound = Math.max(0, otherDimen - 16); // Need to clamp to 0
        double upperBound = otherDimen + 16;

        // Both bounds are exclusive, so a difference of exactly 16 pixels does not match.
        return (lowerBound < actualAspectRatio) && (actualAspectRatio < upperBound);
    }

    /**
     * Orders ratios by how close they are to the target ratio.
     */
    public static final class RatioDistanceComparator implements Comparator {
        public final Rational targetRatio;

        public RatioDistanceComparator(Rational targetRatio) {
            this.targetRatio = targetRatio;
        }

        @Override
        public final int compare(Object first, Object second) {
            Rational rational = (Rational) first;
            Rational otherRational = (Rational) second;
            int result;
            if (rational.equals(otherRational)) {
                result = 0;
            } else {
                float floatValue = rational.floatValue();
                Rational target = this.targetRatio;
                Float distance = Math.abs(floatValue - target.floatValue());
                Float otherDistance = Math.abs(otherRational.floatValue() - target.floatValue());
                // signum yields -1, 0 or 1. With target 16:9, comparing 4:3 (distance about 0.44)
                // to 16:9 (distance 0) gives 1, so the exact match sorts first.
                result = (int) Math.signum(distance.floatValue() - otherDistance.floatValue());
            }
            return result;
        }
    }

}
