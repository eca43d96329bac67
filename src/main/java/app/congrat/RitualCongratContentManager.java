/*
 * Builds the congrat screen shown for a ritual. buildRitualScreen gathers the streak, the habit
 * count and recent completions from the data repository. It chooses a header image, packs
 * everything into a RitualPlan and passes that to getRitualScreen. getRitualScreen picks the
 * script key from the tutorial preference and reads the script from config. It runs the script
 * through CongratContentLoader with ScriptFailureHandler recovery, then resolves the resulting
 * screen. Any exception, or a missing or flagged script, gives an empty Optional. The method must
 * run off the main thread.
 */
package app.congrat;

import co.sylavik.shared.ruleengine.TriggeredEvent;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.util.RuntimeAssert;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.ReminderTimeCalculator;
import app.dailycheck2.UserContentAvailabilityChecker;
import app.onboarding2.OnboardingContent;
import app.lorvitro.RitualPlan;
import app.ui.tabs.ChainNode;
import remoteconfig.RemoteConfig;
import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.result.Attempt;
import app.congrat.scenes.ScreenResolver;
import coaching2.CongratContentLoader;
import scripts.ScriptFailureHandler;
import app.storage.BooleanPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Random;

import org.joda.time.DateTime;

public final class RitualCongratContentManager extends ChainNode {
    public final RuleEngine ruleEngine;
    public final RemoteConfig config;
    public final AppComponent dataRepository;
    public final UserContentAvailabilityChecker ritualProvider;
    public final EngineContext campaignEngine;
    public final OnboardingContent interactionRepository;
    public final ReminderTimeCalculator challengeStore;
    public final BooleanPreference tutorialState;
    public final ChallengePictureProvider pictureConfig;
    public final ScreenResolver screenFactory;
    public final ReminderManager copyProvider;
    /**
     * Used only to pick one of hiddenHeaders for the fallback title.
     */
    public final Random random = new Random();

    /**
     * The four header names from which one is chosen at random when the ritual has no usable
     * image.
     */
    public static final List<String> hiddenHeaders = Arrays.asList(
            "hidden_fruits", "hidden_lunchbox", "hidden_avocado", "hidden_oatmeal"
    );

    public RitualCongratContentManager(RuleEngine ruleEngine,
                                       RemoteConfig config,
                                       AppComponent dataRepository,
                                       UserContentAvailabilityChecker ritualProvider,
                                       EngineContext campaignEngine,
                                       ReminderTimeCalculator challengeStore,
                                       OnboardingContent interactionRepository,
                                       ChallengePictureProvider pictureConfig,
                                       BooleanPreference tutorialState,
                                       ScreenResolver screenFactory,
                                       ReminderManager copyProvider) {
        super(config, 2);
        this.ruleEngine = ruleEngine;
        this.config = config;
        this.dataRepository = dataRepository;
        this.ritualProvider = ritualProvider;
        this.campaignEngine = campaignEngine;
        this.challengeStore = challengeStore;
        this.interactionRepository = interactionRepository;
        this.pictureConfig = pictureConfig;
        this.tutorialState = tutorialState;
        this.screenFactory = screenFactory;
        this.copyProvider = copyProvider;
    }

    public final Optional<Screen> getRitualScreen(final Ritual ritual, final RitualPlan partialRitualInfo, final DateTime time) {
        // When tutorialState is true the key is CONGRAT_REINFORCE, and when it is false the key is
        // TUTORIAL_CONGRAT_REINFORCE.
        RemoteConfig.ScriptKey scriptKey = RemoteConfig.ScriptKey.CONGRAT_REINFORCE;
        if (!this.tutorialState.getValue()) {
            scriptKey = RemoteConfig.ScriptKey.TUTORIAL_CONGRAT_REINFORCE;
        }

        try {
            RuntimeAssert.assertInBackground();
            String scriptKeyNameString = scriptKey.key;
            Optional<String> maybeRc = this.getConfigValue(scriptKeyNameString);
            // Goes on when config has the key with a value present, or whenever tutorialState is
            // true. Even then, the inner check still requires a present value that b2_2.v0 does
            // not flag.
            if ((this.config.hasKey(scriptKeyNameString) && maybeRc.isPresent()) || this.tutorialState.getValue()) {
                if (maybeRc.isPresent() && !b2_2.v0(maybeRc.get())) {
                    String script = maybeRc.get();

                    // The loader gets this manager, the plan, the ritual, the time and the script
                    // text. Failures are handed to ScriptFailureHandler with the chosen key, and
                    // whatever getOrThrow still throws lands in the catch below.
                    Screen screen = (Screen) Attempt.of(new CongratContentLoader(this, partialRitualInfo, ritual, time, script, 5))
                            .recover(new ScriptFailureHandler(scriptKey, 2)).getOrThrow();
                    Screen resolvedScreen = screenFactory.resolveScreen(screen);
                    return Optional.of(resolvedScreen);
                }
            }
        } catch (Exception e) {
            // Logged, after which the method falls through to an empty result.
            Ln.w("RitualCongratContentManager", "Error in Script", e);
        }

        return Optional.empty();
    }

    public final Optional<Screen> buildRitualScreen(Ritual ritual, DateTime dateTime, String ritualLabel, boolean isLocked, boolean isVisible) {
        RitualRepository downloads = this.dataRepository.getRitualRepository();
        AlarmStore workouts = this.dataRepository.getAlarmStore();
        // The streak value ends up in completedCount, not in streak.
        int streak = downloads.computeStreakNow(workouts, ritual);
        // The habit count fills both totalCount and rank.
        int rowIdValue = this.dataRepository.getUserHabitRepository().countHabits(ritual.getRowIdValue());
        ArrayList progressEntries = this.dataRepository.getRitualStatsRecorder().getRecentCompletion(ritual, dateTime);
        // Stays 0 and is what streak and bestStreak receive.
        int weeklyProgress = 0;
        String image = ritual.getImage();
        Random random = this.random;
        List<String> hiddenImage = RitualCongratContentManager.hiddenHeaders;
        String title = "ritualHeader://" + hiddenImage.get(random.nextInt(hiddenImage.size()));
        switch (ritual.getType()) {
            case CUSTOM:
            case MORNING:
            case AFTERNOON:
            case EVENING:
            case HIDDEN:
                // For these types the ritual image replaces the random header only when
                // b2_2.t0(image) is true, and otherwise the header stays.
                title = !b2_2.t0(image) ? title : image;
                break;
            default:
                // Any other type crashes in debug builds and otherwise keeps the random header.
                RuntimeAssert.crashInDebug("RitualCongratContentManager"
                        + String.format(Locale.ROOT, "wrong ritual type %s", ritual.getType().toString()));
                break;
        }

        RitualPlan.Builder builder = new RitualPlan.Builder();
        builder.subtitle = ritual.getName();
        builder.title = title;
        builder.active = true;
        builder.totalCount = rowIdValue;
        builder.streak = weeklyProgress;
        builder.bestStreak = weeklyProgress;
        builder.rank = rowIdValue;
        builder.completedCount = streak;
        builder.progressEntries = progressEntries;
        builder.startDate = dateTime;
        builder.label = ritualLabel;
        builder.visible = isVisible;
        builder.locked = isLocked;
        // The same dateTime serves as the plan's start date and as the time passed to the script.
        return getRitualScreen(ritual, new RitualPlan(builder), dateTime);
    }

    /** A content manager only reads its config; it takes no event of a chain. */
    @Override
    public boolean accepts(TriggeredEvent triggeredEvent) {
        return false;
    }
}
