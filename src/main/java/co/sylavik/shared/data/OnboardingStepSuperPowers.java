/*
 * Holds the "superpowers" onboarding step: a title and subtitle, colours for the call-to-action,
 * bars, texts and background, and flags for a dark scrim and a bottom-bar blur. Fields are private
 * or package-private with getters only. validate hands only title and subtitle to b2_2.D and
 * leaves every colour and flag unexamined.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

public class OnboardingStepSuperPowers extends OnboardingStep {
    public static final String LABEL = "superpowers";

    private String title;
    private String subtitle;
    private String ctaColor;
    private String ctaTextColor;
    private String bottomBarColor;
    String backgroundImage;
    String backgroundColor;
    String titleColor;
    String subtitleColor;
    String progressBarColor;
    /**
     * Like the five String fields above them, these package-private flags have no setter here, so
     * only code in this package can assign them directly.
     */
    boolean darkScrim;
    boolean bottomBarBlur;


    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBottomBarColor() {
        return bottomBarColor;
    }

    public String getCtaColor() {
        return ctaColor;
    }

    public String getCtaTextColor() {
        return ctaTextColor;
    }

    public String getProgressBarColor() {
        return progressBarColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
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

    public boolean hasBottomBarBlur() {
        return bottomBarBlur;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.D(this.title, "expected a non-null reference for %s", "title");
        b2_2.D(this.subtitle, "expected a non-null reference for %s", "subtitle");
    }
}
