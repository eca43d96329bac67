/*
 * Describes the screen settings that every onboarding question shares: the positive and negative
 * button texts, many color strings, header and congratulation texts, a background image, and flags
 * for the congratulation view, the terms, the notifications permission, bottom bar blur and a dark
 * scrim. The class has no setters or constructor arguments, and its getters only read fields.
 * validate() first checks positiveButtonText. It then replaces each of the seventeen color fields
 * with what b2_2.Z0 returns, and runs Preconditions.checkColor on every replaced value.
 * OnboardingQuestionBirthday, OnboardingQuestionHour and OnboardingQuestionIcon each call
 * super.validate() before their own checks.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;
import validation.Preconditions;

import java.io.Serializable;

/**
 * Abstract, so only a subclass can be instantiated; it is both Serializable and Validatable, and
 * the subclasses extend validate() rather than replace it.
 */
public abstract class OnboardingQuestion implements Serializable, Validatable {
    /**
     * This is the only String field given a non-null starting value, so the null check in
     * validate() passes on a fresh instance unless something replaces the value with null.
     */
    private String positiveButtonText = "";
    private String negativeButtonText;
    private String backgroundColor;
    private String bottomBarColor;
    private String ctaColor;
    private String ctaTextColor;
    private String errorTextColor;
    private String positiveButtonTextColor;
    private String positiveButtonColor;
    private String negativeButtonTextColor;
    private boolean showCongrat;
    private boolean showTerms;
    private boolean showNotificationsPermission;
    private String termsTextColor;
    private String termsLinkColor;
    private String termsUrl;
    private String congratButtonBackgroundColor;
    private String congratBackgroundColor;
    private String congratButtonTextColor;
    private String congratTextColor;
    private String congratTitleColor;
    private String headerTitleColor;
    private String headerTextColor;
    private String congratText;
    private String congratButtonText;
    private String congratTitle;
    private String headerTitle;
    private String headerText;
    private String backgroundImage;
    /**
     * Read directly by hasBottomBarBlur(); shouldApplyBottomBarBlur() combines it with a test on
     * backgroundImage.
     */
    private boolean bottomBarBlur;
    private boolean darkScrim;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBottomBarColor() {
        return bottomBarColor;
    }

    public String getCongratBackgroundColor() {
        return congratBackgroundColor;
    }

    public String getCongratButtonBackgroundColor() {
        return congratButtonBackgroundColor;
    }

    public String getCongratButtonText() {
        return congratButtonText;
    }

    public String getCongratButtonTextColor() {
        return congratButtonTextColor;
    }

    public String getCongratText() {
        return congratText;
    }

    public String getCongratTextColor() {
        return congratTextColor;
    }

    public String getCongratTitle() {
        return congratTitle;
    }

    public String getCongratTitleColor() {
        return congratTitleColor;
    }

    public String getCtaColor() {
        return ctaColor;
    }

    public String getCtaTextColor() {
        return ctaTextColor;
    }

    public String getErrorTextColor() {
        return errorTextColor;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getHeaderTextColor() {
        return headerTextColor;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getHeaderTitleColor() {
        return headerTitleColor;
    }

    public boolean hasBottomBarBlur() {
        return bottomBarBlur;
    }

    /**
     * Returns true only when b2_2.t0(backgroundImage) is true and the blur flag is set. Because of
     * &&, hasBottomBarBlur() is not reached when the first operand is false, so a set flag alone
     * gives false.
     */
    public boolean shouldApplyBottomBarBlur() {
        return b2_2.t0(backgroundImage) && hasBottomBarBlur();
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getNegativeButtonTextColor() {
        return negativeButtonTextColor;
    }

    public String getPositiveButtonColor() {
        return positiveButtonColor;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getPositiveButtonTextColor() {
        return positiveButtonTextColor;
    }

    public String getTermsLinkColor() {
        return termsLinkColor;
    }

    public String getTermsTextColor() {
        return termsTextColor;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    public boolean isShowCongrat() {
        return showCongrat;
    }

    public boolean isShowNotificationsPermission() {
        return showNotificationsPermission;
    }

    public boolean isShowTerms() {
        return showTerms;
    }

    @Override
    public void validate() throws RuntimeException {
        // Runs before any color work, so a problem with positiveButtonText is reported before any
        // color field is touched.
        Preconditions.checkNotNull(positiveButtonText, "expected a non-null reference for %s", "positiveButtonText");

        // All seventeen Z0 assignments come before the checkColor block, so every check sees the
        // replaced value rather than the raw field. Moving a check above its assignment would test
        // the unreplaced string.
        headerTitleColor = b2_2.Z0(headerTitleColor);
        congratButtonBackgroundColor = b2_2.Z0(congratButtonBackgroundColor);
        congratBackgroundColor = b2_2.Z0(congratBackgroundColor);
        congratButtonTextColor = b2_2.Z0(congratButtonTextColor);
        congratTextColor = b2_2.Z0(congratTextColor);
        backgroundColor = b2_2.Z0(backgroundColor);
        bottomBarColor = b2_2.Z0(bottomBarColor);
        ctaColor = b2_2.Z0(ctaColor);
        ctaTextColor = b2_2.Z0(ctaTextColor);
        errorTextColor = b2_2.Z0(errorTextColor);
        positiveButtonTextColor = b2_2.Z0(positiveButtonTextColor);
        positiveButtonColor = b2_2.Z0(positiveButtonColor);
        negativeButtonTextColor = b2_2.Z0(negativeButtonTextColor);
        termsTextColor = b2_2.Z0(termsTextColor);
        termsLinkColor = b2_2.Z0(termsLinkColor);
        congratTitleColor = b2_2.Z0(congratTitleColor);
        headerTextColor = b2_2.Z0(headerTextColor);

        // Each call passes the field's own name as its label. A new color field needs both a Z0
        // assignment above and a matching checkColor line here, or it goes through neither step.
        Preconditions.checkColor("headerTitleColor", headerTitleColor);
        Preconditions.checkColor("congratButtonBackgroundColor", congratButtonBackgroundColor);
        Preconditions.checkColor("congratBackgroundColor", congratBackgroundColor);
        Preconditions.checkColor("congratButtonTextColor", congratButtonTextColor);
        Preconditions.checkColor("congratTextColor", congratTextColor);
        Preconditions.checkColor("backgroundColor", backgroundColor);
        Preconditions.checkColor("bottomBarColor", bottomBarColor);
        Preconditions.checkColor("ctaColor", ctaColor);
        Preconditions.checkColor("ctaTextColor", ctaTextColor);
        Preconditions.checkColor("errorTextColor", errorTextColor);
        Preconditions.checkColor("positiveButtonTextColor", positiveButtonTextColor);
        Preconditions.checkColor("positiveButtonColor", positiveButtonColor);
        Preconditions.checkColor("negativeButtonTextColor", negativeButtonTextColor);
        Preconditions.checkColor("termsTextColor", termsTextColor);
        Preconditions.checkColor("termsLinkColor", termsLinkColor);
        Preconditions.checkColor("congratTitleColor", congratTitleColor);
        Preconditions.checkColor("headerTextColor", headerTextColor);

    }

    public enum ButtonRole {
        POSITIVE, NEGATIVE
    }

}
