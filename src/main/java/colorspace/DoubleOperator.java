package colorspace;

/** A function of one double, such as a color space's transfer curve. */
public interface DoubleOperator {
    double invoke(double value);
}
