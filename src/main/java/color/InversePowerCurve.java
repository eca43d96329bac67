package color;

/**
 * A transfer function raising the channel value to the inverse of an exponent.
 */
public final class InversePowerCurve implements TransferFunction {
   public final double exponent;

   /**
    * A transfer function raising the channel value to the inverse of an exponent.
    *
    * @param exponent The exponent whose inverse is applied.
    */
   public InversePowerCurve(final double exponent) {
      this.exponent = exponent;
   }

   // ----  CONCRETE METHODS  -----------------------------------------------------------------------------------------

   /**
    * Transforms the channel value by a power curve with the inverse of the exponent.
    * Negative values are clamped to zero.
    *
    * @param value The channel value.
    *
    * @return The transformed channel value.
    */
   @Override
   public final double transform(final double value) {
      // Negative inputs are clamped to zero before the power. For example, exponent 2.2 maps 0.5
      // to 0.5^(1/2.2) ≈ 0.730. An exponent of 0 makes the power infinite.
      return Math.pow(value < 0.0 ? 0.0 : value, 1.0 / exponent);
   }
}
