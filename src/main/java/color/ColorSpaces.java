package color;

/**
 * Constants of the colour spaces the transfer functions use.
 */
public final class ColorSpaces {

    /**
     * The sRGB transfer curve's parameters: the exponent 2.4, then a = 1 / 1.055,
     * b = 0.055 / 1.055, c = 1 / 12.92 and the linear segment's end d = 0.04045.
     */
    public static final float[] COEFFICIENTS = {2.4f, 1f / 1.055f, 0.055f / 1.055f, 1f / 12.92f, 0.04045f};

    private ColorSpaces() {
    }
}
