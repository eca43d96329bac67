/*
 * Configures a bottom premium panel: image, title and body text with colors, a positive and a
 * negative button each with deep link, text and two colors, close button behavior, a subprint and
 * a Lottie loop flag. validate requires the positive button's deep link and text, replaces nine
 * color fields with their b2_2.Z0 results, and then checks each as a color. It implements
 * Validatable but not Serializable.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;
import validation.Preconditions;

public class OnboardingBottomPremiumConfig implements Validatable {

    private String imagePath;
    private String title;
    private String titleColor;
    private String body;
    private String bodyColor;
    private boolean borderlessButtons;

    private String positiveButtonDeeplink;
    private String positiveButtonText;
    private String positiveButtonTextColor;
    private String positiveButtonTopColor;
    private String positiveButtonBottomColor;

    private String negativeButtonDeeplink;
    private String negativeButtonText;
    private String negativeButtonTextColor;
    private String negativeButtonTopColor;
    private String negativeButtonBottomColor;


    /**
     * Held in milliseconds, as getCloseButtonDelayInSeconds divides it by 1000; null means no
     * delay was set.
     */
    private Integer closeButtonDelay;
    /**
     * Defaults to SHOW, as lottieLoop defaults to true, when nothing else assigns them.
     */
    private CloseButtonScenario closeButtonScenario = CloseButtonScenario.SHOW;
    private String subprint;
    private String subprintColor;
    private Integer subprintSize;
    private boolean lottieLoop = true;

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getBody() {
        return body;
    }

    public String getBodyColor() {
        return bodyColor;
    }

    public boolean hasBorderlessButtons() {
        return borderlessButtons;
    }

    public String getPositiveButtonDeeplink() {
        return positiveButtonDeeplink;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getPositiveButtonTextColor() {
        return positiveButtonTextColor;
    }

    public String getPositiveButtonTopColor() {
        return positiveButtonTopColor;
    }

    public String getPositiveButtonBottomColor() {
        return positiveButtonBottomColor;
    }

    public String getNegativeButtonDeeplink() {
        return negativeButtonDeeplink;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getNegativeButtonTextColor() {
        return negativeButtonTextColor;
    }

    public String getNegativeButtonTopColor() {
        return negativeButtonTopColor;
    }

    public String getNegativeButtonBottomColor() {
        return negativeButtonBottomColor;
    }

    public Integer getCloseButtonDelay() {
        return closeButtonDelay;
    }

    public double getCloseButtonDelayInSeconds() {
        // Falls back to 0.5 seconds when no delay is set.
        double closeButtonDelayInSeconds = 0.5;
        // Dividing by the double 1000d keeps fractions, so 250 gives 0.25 rather than the 0 that
        // integer division would give, and 0 stays 0.
        if (closeButtonDelay != null) {
            //Convert ms to seconds, 500ms -> 0.5seconds
            closeButtonDelayInSeconds = closeButtonDelay / 1000d;
        }
        return closeButtonDelayInSeconds;
    }

    public CloseButtonScenario getCloseButtonScenario() {
        return closeButtonScenario;
    }

    public String getSubprint() {
        return subprint;
    }

    public String getSubprintColor() {
        return subprintColor;
    }

    public Integer getSubprintSize() {
        return subprintSize;
    }

    public boolean isLottieLoop() {
        return lottieLoop;
    }

    @Override
    public void validate() throws RuntimeException {
        // Only the positive button is required; the negative button's deep link and text may stay
        // null.
        Preconditions.checkNotNull(positiveButtonDeeplink, "expected a non-null reference for %s", "positiveButtonDeeplink");
        Preconditions.checkNotNull(positiveButtonText, "expected a non-null reference for %s", "positiveButtonText");

        // All nine colors are rewritten before any checkColor call, so the stored values change
        // even when a later check throws.
        titleColor = b2_2.Z0(titleColor);
        bodyColor = b2_2.Z0(bodyColor);
        positiveButtonTextColor = b2_2.Z0(positiveButtonTextColor);
        positiveButtonTopColor = b2_2.Z0(positiveButtonTopColor);
        positiveButtonBottomColor = b2_2.Z0(positiveButtonBottomColor);
        negativeButtonTextColor = b2_2.Z0(negativeButtonTextColor);
        negativeButtonTopColor = b2_2.Z0(negativeButtonTopColor);
        negativeButtonBottomColor = b2_2.Z0(negativeButtonBottomColor);
        subprintColor = b2_2.Z0(subprintColor);


        // Checked in declaration order, so the first failure stops the remaining checks.
        Preconditions.checkColor("titleColor", titleColor);
        Preconditions.checkColor("bodyColor", bodyColor);
        Preconditions.checkColor("positiveButtonTextColor", positiveButtonTextColor);
        Preconditions.checkColor("positiveButtonTopColor", positiveButtonTopColor);
        Preconditions.checkColor("positiveButtonBottomColor", positiveButtonBottomColor);
        Preconditions.checkColor("negativeButtonTextColor", negativeButtonTextColor);
        Preconditions.checkColor("negativeButtonTopColor", negativeButtonTopColor);
        Preconditions.checkColor("negativeButtonBottomColor", negativeButtonBottomColor);
        Preconditions.checkColor("subprintColor", subprintColor);
    }

    /**
     * Values stored in closeButtonScenario; this class only holds and returns the value and does
     * not act on it.
     */
    public enum CloseButtonScenario {
        SHOW,
        HIDE,
        SHOW_AFTER_DELAY
    }
}
