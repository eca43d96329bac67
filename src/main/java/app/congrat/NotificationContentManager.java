/*
 * Provides notification content for a script key as a Task2 chain and reads script values from
 * remote config. getNotificationContent starts an OnboardingTaskCallable given this manager and
 * the key, then an ApiTask, then a ContinuationTask given the manager, the key, the ritual and the
 * time. readConfigValue looks up the key's string in remote config and returns empty when b2_2.v0
 * flags the value. The other fields hold the repositories and calculators handed in, for the tasks
 * that receive this manager to use.
 */
package app.congrat;

import androidx.compose.ui.platform.b2_2;

import app.clicks.ContinuationTask;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.data.NotificationContent;
import co.sylavik.shared.util.Lazy;
import co.sylavik.shared.util.RuntimeAssert;
import app.app.continuations.ApiTask;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.ReminderTimeCalculator;
import app.dailycheck2.UserContentAvailabilityChecker;
import app.onboarding2.OnboardingContent;
import app.onboarding2.OnboardingTaskCallable;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import app.task.Task2;

import java.util.Optional;

import org.joda.time.DateTime;

public final class NotificationContentManager {
    public final RuleEngine ruleEngine;
    public final RemoteConfig config;
    public final AppComponent dataRepository;
    public final UserContentAvailabilityChecker ritualProvider;
    public final EngineContext campaignEngine;
    public final OnboardingContent interactionRepository;
    public final ReminderTimeCalculator challengeStore;
    public final Lazy<ReminderManager> contentSource;

    public NotificationContentManager(RuleEngine ruleEngine, RemoteConfig config,
                                      AppComponent app,
                                      UserContentAvailabilityChecker downloadStartupTaskChecker,
                                      EngineContext campaignEngine,
                                      ReminderTimeCalculator reminderTimeCalculator,
                                      OnboardingContent onboardingContentLoader,
                                      Lazy<ReminderManager> contentSource) {
        this.ruleEngine = ruleEngine;
        this.config = config;
        this.dataRepository = app;
        this.ritualProvider = downloadStartupTaskChecker;
        this.campaignEngine = campaignEngine;
        this.interactionRepository = onboardingContentLoader;
        this.challengeStore = reminderTimeCalculator;
        this.contentSource = contentSource;
    }

    public final Task2<NotificationContent> getNotificationContent(RemoteConfig.ScriptKey key, Ritual ritual, DateTime dateTime) {
        // The steps are chained with onSuccessTask and then continueWith, so the last step is
        // given this manager plus the key, ritual and time.
        return Task2.call(new OnboardingTaskCallable(7, this, key))
                .onSuccessTask(new ApiTask(11))
                .continueWith(new ContinuationTask(this, key, ritual, dateTime, 8));
    }

    public final Optional<String> readConfigValue(RemoteConfig.ScriptKey scriptKey) {
        // Must run off the main thread, which the assertion checks before the config read.
        RuntimeAssert.assertInBackground();
        String scriptkeyNameString = scriptKey.key;
        Ln.d("NotificationContentManager", "Reading config value from RC: %s", scriptkeyNameString);
        String scriptValue = this.config.getString(scriptkeyNameString);
        // A value flagged by b2_2.v0 is logged at info level and turned into an empty Optional, so
        // callers never receive it.
        if (b2_2.v0(scriptValue)) {
            Ln.i("NotificationContentManager", "No %s available.", scriptkeyNameString);
            return Optional.empty();
        } else {
            return Optional.of(scriptValue);
        }
    }
}
