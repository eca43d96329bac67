package colorspace;

/**
 * An RGB color space's component range and the transfer curve its values go through; results are
 * clamped into [min, max].
 */
public final class RgbSpace {
    public final DoubleOperator transform;
    public final double min;
    public final double max;

    public RgbSpace(DoubleOperator transform, double min, double max) {
        this.transform = transform;
        this.min = min;
        this.max = max;
    }
}
