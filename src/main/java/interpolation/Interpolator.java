package interpolation;

/**
 * Linear interpolation in whole numbers: at time 0 the start value, at the full duration start
 * plus change.
 */
public final class Interpolator {
    private Interpolator() {
    }

    public static int interpolate(int time, int start, int duration, int change) {
        return start + change * time / duration;
    }
}
