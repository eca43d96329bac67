package instantui;

import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

/**
 * Shows the screens that rules ask for right away (a script's screen, a survey, an interstitial)
 * when the app is in front to show them.
 */
public interface InstantUiHandler {
    boolean isActive();

    void showScreen(Screen screen);

    void showSurvey(String surveyId);

    boolean canShowInterstitial();

    void showInterstitial(InterstitialScreenConfig config);
}
