package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import co.sylavik.app.R
import co.sylavik.shared.data.OnboardingStepBodyMeasurement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.BodyMeasurementMode
import model.BodyMeasurementState
import model.PickerSelection
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Holds the body measurement step's state and tells the fragment when the user confirmed a
 * measurement. Weights are kept in kg or lb, heights in cm or inches; what is reported is metric.
 */
class BodyMeasurementViewModel : ViewModel() {
    /** Set by the fragment before the first composition. */
    val _state = MutableStateFlow<BodyMeasurementState?>(null)
    val state: StateFlow<BodyMeasurementState?> = _state

    val _measurementEvent = MutableStateFlow<MeasurementEvent>(MeasurementIdle)
    val measurementEvent: StateFlow<MeasurementEvent> = _measurementEvent

    fun selectUnit(imperial: Boolean) {
        val current = _state.value ?: return
        _state.value = current.copy(isImperial = imperial)
    }

    fun selectWeight(weight: Int) {
        val current = _state.value ?: return
        _state.value = if (current.isImperial) {
            current.copy(currentSelectedValuesPickerImperial = current.currentSelectedValuesPickerImperial.copy(weight = weight))
        } else {
            current.copy(currentSelectedValuesPickerMetric = current.currentSelectedValuesPickerMetric.copy(weight = weight))
        }
    }

    fun selectHeight(height: Int) {
        val current = _state.value ?: return
        _state.value = if (current.isImperial) {
            current.copy(currentSelectedValuesPickerImperial = current.currentSelectedValuesPickerImperial.copy(height = height))
        } else {
            current.copy(currentSelectedValuesPickerMetric = current.currentSelectedValuesPickerMetric.copy(height = height))
        }
    }

    /** The weight shown by the picker: the one picked, else the step's default in that unit. */
    fun shownWeight(state: BodyMeasurementState): Int {
        val picked = state.selection.weight
        if (picked != 0) {
            return picked
        }
        return if (state.isImperial) kgToLb(state.defaultWeight.toDouble()).roundToInt() else state.defaultWeight
    }

    /** The height shown by the picker: the one picked, else the step's default in that unit. */
    fun shownHeight(state: BodyMeasurementState): Int {
        val picked = state.selection.height
        if (picked != 0) {
            return picked
        }
        return if (state.isImperial) cmToInches(state.defaultHeight.toDouble()).roundToInt() else state.defaultHeight
    }

    /**
     * Reports the shown values in kg and cm. With weight and height the height is the value and
     * the weight goes with it; the weight-only modes report the weight under the step's
     * currentWeightKey ("weight" when the step names none).
     */
    fun submit() {
        val current = _state.value ?: return
        val weight = shownWeight(current).toDouble().let { if (current.isImperial) lbToKg(it) else it }
        val height = shownHeight(current).toDouble().let { if (current.isImperial) inchesToCm(it) else it }
        _measurementEvent.value = if (current.mode == BodyMeasurementMode.WEIGHT_HEIGHT) {
            MeasurementChanged(null, height, weight)
        } else {
            val key = current.entry.currentWeightKey?.takeIf { it.isNotBlank() } ?: "weight"
            MeasurementChanged(key, weight, 0.0)
        }
    }

    /** The state with the pickers built again from the step and nothing picked. */
    fun reSubmitList(): BodyMeasurementState {
        val current = requireNotNull(_state.value)
        val entry = current.entry
        return current.copy(
            currentPickerValuesMetric = buildWeights(entry, false),
            currentPickerValuesImperial = buildWeights(entry, true),
            currentPickerValuesHeightMetric = buildHeights(entry, false),
            currentPickerValuesHeightImperial = buildHeights(entry, true),
            currentSelectedValuesPickerMetric = current.currentSelectedValuesPickerMetric.copy(weight = 0, height = 0),
            currentSelectedValuesPickerImperial = current.currentSelectedValuesPickerImperial.copy(weight = 0, height = 0)
        )
    }

    sealed class MeasurementEvent

    /** A confirmed measurement: key (null for weight with height), value and weight in kg/cm. */
    data class MeasurementChanged(val key: String?, val value: Double, val weight: Double) : MeasurementEvent()

    object MeasurementDone : MeasurementEvent()

    object MeasurementIdle : MeasurementEvent()

    companion object {
        private const val LB_PER_KG = 2.20462
        private const val CM_PER_INCH = 2.54

        fun kgToLb(kg: Double): Double = kg * LB_PER_KG

        fun lbToKg(lb: Double): Double = lb / LB_PER_KG

        fun cmToInches(cm: Double): Double = cm / CM_PER_INCH

        fun inchesToCm(inches: Double): Double = inches * CM_PER_INCH

        /** Whole weights from the step's minimum to its maximum, in kg or lb. */
        @JvmStatic
        fun buildWeights(entry: OnboardingStepBodyMeasurement, imperial: Boolean): List<Int> {
            val min = if (imperial) kgToLb(entry.minimumWeight) else entry.minimumWeight
            val max = if (imperial) kgToLb(entry.maximumWeight) else entry.maximumWeight
            return range(min, max)
        }

        /** Whole heights from the step's minimum to its maximum, in cm or inches. */
        @JvmStatic
        fun buildHeights(entry: OnboardingStepBodyMeasurement, imperial: Boolean): List<Int> {
            val min = if (imperial) cmToInches(entry.minimumHeight) else entry.minimumHeight
            val max = if (imperial) cmToInches(entry.maximumHeight) else entry.maximumHeight
            return range(min, max)
        }

        /** The picked weight and height of one unit system with its unit names. */
        @JvmStatic
        fun buildLists(context: Context, weight: Int, height: Int, imperial: Boolean): PickerSelection =
            PickerSelection(
                weight,
                height,
                context.getString(if (imperial) R.string.body_measurement_unit_lb else R.string.body_measurement_unit_kg),
                context.getString(if (imperial) R.string.body_measurement_unit_in else R.string.body_measurement_unit_cm)
            )

        private fun range(min: Double, max: Double): List<Int> {
            val from = ceil(min).toInt()
            val to = floor(max).toInt()
            return if (from > to) emptyList() else (from..to).toList()
        }
    }
}
