package model

import androidx.compose.ui.graphics.Color
import co.sylavik.shared.data.OnboardingStepBodyMeasurement

/**
 * What the body measurement screen shows: the step, its mode and colours, the picker values of
 * both unit systems (kg and cm, or lb and inches) and the values picked so far in each.
 */
data class BodyMeasurementState(
    val entry: OnboardingStepBodyMeasurement,
    val mode: BodyMeasurementMode,
    val isDefaultUnitImperial: Boolean,
    val backgroundColor: Color,
    val textColor: Color,
    val segmentControlBackgroundColor: Color,
    val ctaBackgroundColor: Color,
    val ctaButtonBackgroundColor: Color,
    val ctaButtonTitleColor: Color,
    val currentPickerValuesMetric: List<Int>,
    val currentPickerValuesImperial: List<Int>,
    val currentPickerValuesHeightMetric: List<Int>,
    val currentPickerValuesHeightImperial: List<Int>,
    val currentSelectedValuesPickerMetric: PickerSelection,
    val currentSelectedValuesPickerImperial: PickerSelection,
    val defaultWeight: Int,
    val defaultHeight: Int,
    val isImperial: Boolean = isDefaultUnitImperial
) {
    val weightValues: List<Int>
        get() = if (isImperial) currentPickerValuesImperial else currentPickerValuesMetric

    val heightValues: List<Int>
        get() = if (isImperial) currentPickerValuesHeightImperial else currentPickerValuesHeightMetric

    val selection: PickerSelection
        get() = if (isImperial) currentSelectedValuesPickerImperial else currentSelectedValuesPickerMetric
}

/**
 * The values picked in one unit system with their unit names; 0 means nothing picked yet, and the
 * pickers then stand on the step's default.
 */
data class PickerSelection(
    val weight: Int,
    val height: Int,
    val weightUnit: String,
    val heightUnit: String
)
