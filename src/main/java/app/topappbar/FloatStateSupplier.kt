package app.topappbar

import androidx.compose.runtime.MutableState

/**
 * A function that reads the current value of a [MutableState] storing floating-point values.
 *
 * @param baseState The state containing the float measurement.
 */
internal class FloatStateSupplier(
    private val baseState: MutableState<Float>
) : () -> Float {
    /**
     * Reads on every call, so callers always get the latest value.
     */
    override fun invoke(): Float = baseState.value
}
