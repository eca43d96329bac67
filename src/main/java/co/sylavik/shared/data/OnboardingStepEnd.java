/*
 * Defines the closing onboarding step: a title, three texts with three icons, a button, and
 * colors, a background image and a scrim flag. createInstance fills the texts, icons and id from
 * its arguments. validate() passes the title, the three texts and the button text to b2_2.D.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

public class OnboardingStepEnd extends OnboardingStep {

    public final static String LABEL = "end";
    private String backgroundImage;
    /**
     * False unless set, and createInstance does not set it.
     */
    private boolean darkScrim;
    private String backgroundColor;
    private String iconsColor;
    private String title;
    private String titleColor;
    private String text1;
    private String text2;
    private String text3;
    private String text1Color;
    private String text2Color;
    private String text3Color;
    private String buttonText;
    private String buttonTextColor;
    private String buttonColor;
    private String icon1;
    private String icon2;
    private String icon3;

    /**
     * Sets only stepId, the title, the three texts, buttonText and the three icons. The colors and
     * backgroundImage stay null, and darkScrim stays false. Unlike OnboardingStepActions.create,
     * this factory does not call validate(), so a caller has to call it separately.
     */
    public static OnboardingStepEnd createInstance(
            String stepId,
            String title,
            String text1,
            String text2,
            String text3,
            String buttonText,
            String icon1,
            String icon2,
            String icon3) {

        OnboardingStepEnd instance = new OnboardingStepEnd();
        instance.stepId = stepId;
        instance.title = title;
        instance.text1 = text1;
        instance.text2 = text2;
        instance.text3 = text3;
        instance.buttonText = buttonText;
        instance.icon1 = icon1;
        instance.icon2 = icon2;
        instance.icon3 = icon3;

        return instance;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getIcon3() {
        return icon3;
    }

    public String getText1() {
        return text1;
    }

    public String getText1Color() {
        return text1Color;
    }

    public String getText2() {
        return text2;
    }

    public String getText2Color() {
        return text2Color;
    }

    public String getText3() {
        return text3;
    }

    public String getText3Color() {
        return text3Color;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    @Override
    public void validate() throws RuntimeException {
        // The icons and every color field are not passed to b2_2.D; the check covers the title,
        // the three texts and buttonText.
        b2_2.D(title, "expected a non-null reference for %s", "title");
        b2_2.D(text1, "expected a non-null reference for %s", "text1");
        b2_2.D(text2, "expected a non-null reference for %s", "text2");
        b2_2.D(text3, "expected a non-null reference for %s", "text3");
        b2_2.D(buttonText, "expected a non-null reference for %s", "buttonText");
    }
}
