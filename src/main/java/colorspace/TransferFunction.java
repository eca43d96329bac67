package colorspace;

/**
 * The parameters of a piecewise transfer curve: a power segment
 * {@code (scale * x + offset) ^ gamma + powerOffset} from {@code threshold} up, and a linear
 * segment {@code linearScale * x + linearOffset} below it. Its inverse is what the callbacks
 * compute from these fields.
 */
public final class TransferFunction {
    public final double scale;
    public final double offset;
    public final double linearScale;
    public final double threshold;
    public final double powerOffset;
    public final double linearOffset;
    public final double gamma;

    public TransferFunction(double scale, double offset, double linearScale, double threshold,
            double powerOffset, double linearOffset, double gamma) {
        this.scale = scale;
        this.offset = offset;
        this.linearScale = linearScale;
        this.threshold = threshold;
        this.powerOffset = powerOffset;
        this.linearOffset = linearOffset;
        this.gamma = gamma;
    }
}
