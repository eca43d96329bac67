/*
 * Defines the body measurement step: a measurement type, colors for the screen, segment control
 * and call-to-action, titles for the combined, weight and height views, a weight key, and minimum,
 * maximum and default values for weight and height. validate() passes nine required fields to
 * b2_2.D. It then uses b2_2.x to test that each range is ordered, that each default lies inside
 * its range, and that all six numbers are non-negative.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

public class OnboardingStepBodyMeasurement extends OnboardingStep {

    public final static String LABEL = "bodyMeasurements";
    /**
     * Has no default value, so it is null until set, and it is the first field passed to b2_2.D.
     */
    private MeasurementType measurementType;
    private String backgroundColor;
    private String textColor;
    private String segmentControlBackgroundColor;
    private String segmentControlTitleColor;
    private String ctaButtonTitle;
    private String ctaButtonTitleColor;
    private String ctaButtonBackgroundColor;
    private String ctaBackgroundColor;
    private String combinedViewHeaderTitle;
    private String combinedViewWeightPickerTitle;
    private String combinedViewHeightPickerTitle;
    /**
     * Unset doubles are 0.0, so an instance with no weights set has maximum equal to minimum and
     * fails the strict greater-than test.
     */
    private double maximumWeight;
    private double minimumWeight;
    private double defaultWeight;
    private String weightViewHeaderTitle;
    private double maximumHeight;
    private double minimumHeight;
    private double defaultHeight;
    private String heightViewHeaderTitle;
    private String currentWeightKey;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCombinedViewHeaderTitle() {
        return combinedViewHeaderTitle;
    }

    public String getCombinedViewHeightPickerTitle() {
        return combinedViewHeightPickerTitle;
    }

    public String getCombinedViewWeightPickerTitle() {
        return combinedViewWeightPickerTitle;
    }

    public String getCtaBackgroundColor() {
        return ctaBackgroundColor;
    }

    public String getCtaButtonBackgroundColor() {
        return ctaButtonBackgroundColor;
    }

    public String getCtaButtonTitle() {
        return ctaButtonTitle;
    }

    public String getCtaButtonTitleColor() {
        return ctaButtonTitleColor;
    }

    public String getCurrentWeightKey() {
        return currentWeightKey;
    }

    public double getDefaultHeight() {
        return defaultHeight;
    }

    public double getDefaultWeight() {
        return defaultWeight;
    }

    public String getHeightViewHeaderTitle() {
        return heightViewHeaderTitle;
    }

    public double getMaximumHeight() {
        return maximumHeight;
    }

    public double getMaximumWeight() {
        return maximumWeight;
    }

    public MeasurementType getMeasurementType() {
        return measurementType;
    }

    public double getMinimumHeight() {
        return minimumHeight;
    }

    public double getMinimumWeight() {
        return minimumWeight;
    }

    public String getSegmentControlBackgroundColor() {
        return segmentControlBackgroundColor;
    }

    public String getSegmentControlTitleColor() {
        return segmentControlTitleColor;
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    public String getWeightViewHeaderTitle() {
        return weightViewHeaderTitle;
    }

    @Override
    public void validate() throws RuntimeException {
        // The three combined-view titles, the weight and height header titles, and
        // currentWeightKey are not among the fields passed here.
        b2_2.D(measurementType, "expected a non-null reference for %s", "measurementType");
        b2_2.D(backgroundColor, "expected a non-null reference for %s", "backgroundColor");
        b2_2.D(textColor, "expected a non-null reference for %s", "textColor");
        b2_2.D(ctaButtonTitle, "expected a non-null reference for %s", "ctaButtonTitle");
        b2_2.D(ctaBackgroundColor, "expected a non-null reference for %s", "ctaBackgroundColor");
        b2_2.D(ctaButtonTitleColor, "expected a non-null reference for %s", "ctaButtonTitleColor");
        b2_2.D(ctaButtonBackgroundColor, "expected a non-null reference for %s", "ctaButtonBackgroundColor");
        b2_2.D(segmentControlBackgroundColor, "expected a non-null reference for %s", "segmentControlBackgroundColor");
        b2_2.D(segmentControlTitleColor, "expected a non-null reference for %s", "segmentControlTitleColor");


        // Example: minimum 30, maximum 200 and default 70 meet both tests. A default of 250 meets
        // the first test but not the second, and a minimum of 200 with a maximum of 200 fails the
        // first, because the test is strict.
        b2_2.x(maximumWeight > minimumWeight, "expected maximum weight grater than minimum weight");
        b2_2.x(defaultWeight >= minimumWeight && defaultWeight <= maximumWeight, "expected default weight greater than or equal to minimum weight and smaller or equal to maximum weight");
        // These sign tests run after the range tests. Minimum -5, maximum 10 and default 0 pass
        // both range tests, and the result changes only at the minimumWeight test.
        b2_2.x(maximumWeight >= 0, "expected maximum weight positive value");
        b2_2.x(minimumWeight >= 0, "expected minimum weight positive value");
        b2_2.x(defaultWeight >= 0, "expected default weight positive value");

        // The height checks mirror the weight checks in the same order. A NaN value makes every
        // comparison false, so NaN in any of the three heights fails at the first test that uses
        // it.
        b2_2.x(maximumHeight > minimumHeight, "expected maximum height grater than minimum weight");
        b2_2.x(defaultHeight >= minimumHeight && defaultHeight <= maximumHeight, "expected default height greater than or equal to minimum height and smaller or equal to maximum height");
        b2_2.x(maximumHeight >= 0, "expected maximum height positive value");
        b2_2.x(minimumHeight >= 0, "expected minimum height positive value");
        b2_2.x(defaultHeight >= 0, "expected default height positive value");
    }

    public enum MeasurementType {
        COMBINED,
        SEPARATED,
        CURRENT_WEIGHT
    }

}
