package app.topappbar

/**
 * A function that always returns a fixed scale factor of 1.0.
 * Useful when a default, neutral scaling behavior is required.
 */
internal object UnitScaleSupplier : () -> Float {
    /**
     * Every call yields 1f, leaving scaled values unchanged.
     */
    override fun invoke(): Float = 1f
}
