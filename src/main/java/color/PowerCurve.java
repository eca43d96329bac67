package color;

/**
 * A transfer function for a power curve.
 */
public final class PowerCurve implements TransferFunction {
   public final double exponent;

   /**
    * A transfer function for a power curve.
    *
    * @param exponent The exponent.
    */
   public PowerCurve(final double exponent) {
      this.exponent = exponent;
   }

   // ----  CONCRETE METHODS  -----------------------------------------------------------------------------------------

   /**
    * Transforms the channel value by a power curve with the current exponent.
    * Negative values are clamped to zero.
    *
    * @param value The channel value.
    *
    * @return The transformed channel value.
    */
   @Override
   public final double transform(final double value) {
      // Negative inputs are clamped to zero first. For example, exponent 2.2 maps 0.5 to about
      // 0.218. Zero maps to 1 when the exponent is 0.
      return Math.pow(value < 0.0 ? 0.0 : value, exponent);
   }
}
