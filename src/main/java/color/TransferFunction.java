package color;

/**
 * Maps one colour channel value to another, such as a gamma curve.
 */
public interface TransferFunction {

    double transform(double value);
}
