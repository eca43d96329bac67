package instantui;

import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import java.util.List;

/**
 * Shows the screens that rules ask for right away (a script's screen, a survey, an interstitial)
 * when the app is in front to show them.
 */
public interface InstantUiHandler {
    boolean isActive();

    void showScreen(Screen screen);

    /** Shows a queue of loaded screens, each as showScreen does. */
    default void showScreens(List<Screen> screens) {
        for (Screen screen : screens) {
            showScreen(screen);
        }
    }

    void showSurvey(String surveyId);

    boolean canShowInterstitial();

    void showInterstitial(InterstitialScreenConfig config);
}
