package model

/**
 * What the body measurement step asks for: weight and height together, the weight alone, or the
 * current weight (stored under the step's currentWeightKey).
 */
enum class BodyMeasurementMode {
    WEIGHT_HEIGHT,
    WEIGHT_ONLY,
    WEIGHT
}
