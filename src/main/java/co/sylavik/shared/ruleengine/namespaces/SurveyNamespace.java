/*
 * Lets rules show named surveys under the "survey" variable. show checks remote config for a
 * string under "survey_" plus the name, logs through Ln.wtf when the check fails, and otherwise
 * schedules a background callable. runShow presents the survey: it shows it when the instant UI
 * handler is active and otherwise records the id in analytics.
 */
package co.sylavik.shared.ruleengine.namespaces;

import app.camera.impl.Strings;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.Lazy;

import app.onboarding2.OnboardingTaskCallable;

import app.task.Task;

import remoteconfig.RemoteConfig;

import instantui.InstantUiHandler;

import app.analytics.AnalyticsTracker;

public class SurveyNamespace {
    private static final String TAG = "SurveyNamespace";
    final Lazy<InstantUiHandler> instantUIHandler;
    final Lazy<RemoteConfig> remoteConfig;
    final Lazy<AnalyticsTracker> analytics;
    public static final String VARIABLE_NAME = "survey";

    public SurveyNamespace(Lazy<InstantUiHandler> instantUIHandler,
                           Lazy<RemoteConfig> remoteConfig,
                           Lazy<AnalyticsTracker> analytics) {
        this.instantUIHandler = instantUIHandler;
        this.remoteConfig = remoteConfig;
        this.analytics = analytics;
    }

    public static Object runShow(SurveyNamespace namespace, String id) {
        namespace.presentSurvey(id);
        // Always returns null, so any caller that uses the return value gets nothing back.
        return null;
    }

    private String keyForSurvey(String surveyName) {
        return Strings.concat("survey_", surveyName);
    }

    /**
     * Receives the raw id, not the "survey_" key. When the UI is inactive the survey is not kept
     * for later; it is only tracked as an interstitial received.
     */
    private void presentSurvey(String id) {
        if (instantUIHandler.get().isActive()) {
            instantUIHandler.get().showSurvey(id);
        } else {
            analytics.get().trackInterstitialReceived(id);
        }
    }

    public boolean isAvailable(String surveyName) {
        return b2_2.t0(remoteConfig.get().getString(keyForSurvey(surveyName)));
    }

    public void show(final String id) {
        if (!isAvailable(id)) {
            Ln.wtf(TAG, "Can't find survey config for: [%s]", keyForSurvey(id));
        } else {
            // The callable is scheduled with callInBackground, and its result is not observed
            // here.
            Task.callInBackground(new OnboardingTaskCallable(8, this, id));
        }
    }
}
