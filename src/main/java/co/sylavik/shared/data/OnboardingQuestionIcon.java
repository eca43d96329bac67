/*
 * Adds an icon question: an icon, its color, a key, the question text, and positive, neutral and
 * negative values. validate() runs the parent's checks and then passes five of these fields to
 * b2_2.D.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

public class OnboardingQuestionIcon extends OnboardingQuestion {
    public final static String LABEL = "icon";
    private String icon;
    private String iconColor;
    private String key;
    private String questionText;
    private String positiveValue;
    private String neutralValue;
    private String negativeValue;

    public String getIcon() {
        return icon;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getKey() {
        return key;
    }

    public String getNegativeValue() {
        return negativeValue;
    }

    public String getNeutralValue() {
        return neutralValue;
    }

    public String getPositiveValue() {
        return positiveValue;
    }

    public String getQuestionText() {
        return questionText;
    }

    @Override
    public void validate() throws RuntimeException {
        super.validate();
        // The fields passed are questionText, icon, iconColor, key and positiveValue, in that
        // order. neutralValue and negativeValue are not passed.
        b2_2.D(questionText, "expected a non-null reference for %s", "questionText");
        b2_2.D(icon, "expected a non-null reference for %s", "icon");
        b2_2.D(iconColor, "expected a non-null reference for %s", "iconColor");
        b2_2.D(key, "expected a non-null reference for %s", "key");
        b2_2.D(positiveValue, "expected a non-null reference for %s", "positiveValue");
    }
}
