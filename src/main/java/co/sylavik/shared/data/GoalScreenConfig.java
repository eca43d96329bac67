package co.sylavik.shared.data;

/**
 * The goal screen's config: the title of its call-to-action button and whether the goal is
 * accepted without the user confirming it.
 */
public class GoalScreenConfig {
    private String ctaButtonTitle;
    private boolean autoAcceptGoal;

    public String getCtaButtonTitle() {
        return ctaButtonTitle;
    }

    public boolean getAutoAcceptGoal() {
        return autoAcceptGoal;
    }
}
