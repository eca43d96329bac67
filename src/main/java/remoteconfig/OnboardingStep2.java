/*
 * Lists the onboarding steps, each tied to a string key, and maps a key back to its step.
 */
package remoteconfig;

import androidx.compose.ui.platform.b2_2;

public enum OnboardingStep2 {
    STEP_COMPLETE_HABIT("completeHabit"),
    STEP_READ_LETTER("readLetter"),
    STEP_COMMIT_TO_GOAL("commitToGoal"),
    STEP_COMMIT_TO_GOAL_SIMPLE("commitToGoalSimple"),
    STEP_COMMIT_TO_GOAL_INTERSTITIAL("commitToGoalInter"),
    STEP_COMMIT_TO_GOAL_SIMPLE_INTERSTITIAL("commitToGoalSimpleInter"),
    STEP_COMPLETE_HABIT_NEW("completeHabitNew"),
    STEP_READ_LETTER_NEW("readLetterNew"),
    STEP_WEBVIEW("webview"),
    STEP_WEBVIEW_BIS("webviewBis"),
    STEP_JOIN_FEED("joinFeed"),
    STEP_JOIN_FEED_ADD_POST("joinFeedAddPost"),
    STEP_BOTTOM_PREMIUM("bottomPremium");
    
    public final String key;

    private OnboardingStep2(String key2) {
        this.key = key2;
    }

    /**
     * Looks for an exact, case-sensitive match across all steps. Returns null when b2_2.v0 is true
     * for the input or no key matches; for example, "webview" gives STEP_WEBVIEW, but "Webview"
     * gives null.
     */
    public static OnboardingStep2 fromKey(String key2) {
        if (b2_2.v0(key2)) {
            return null;
        }
        for (OnboardingStep2 value : values()) {
            if (value.key.equals(key2)) {
                return value;
            }
        }
        return null;
    }
}
