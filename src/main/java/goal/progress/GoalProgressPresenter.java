/*
 * Decides whether a goal-progress action applies to the user's current goal or challenge, then
 * delivers it to the view at once or stores it for later. canShowGoalProgress gates on a feature
 * flag. It picks the challenge config when the current challenge is free and the skill goal config
 * otherwise, then runs the matching find method, which filters by language tag and progress count.
 * While a view is attached, handleGoalProgressAction sends an in-app message with placeholder
 * replacements, or a deep link, on the UI thread. Otherwise it serializes the action to JSON in
 * one of two preferences, which onViewAttached later reads back.
 */
package goal.progress;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.data.DeepLinkMessage;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.inappmessage.InAppMessage;
import co.sylavik.shared.data.skillgoalprogress.ChallengeGoal;
import co.sylavik.shared.data.skillgoalprogress.ChallengeGoalProgress;
import co.sylavik.shared.data.skillgoalprogress.GoalProgressAction;
import co.sylavik.shared.data.skillgoalprogress.GoalProgressData;
import co.sylavik.shared.data.skillgoalprogress.GoalProgressDefaultAction;
import co.sylavik.shared.data.skillgoalprogress.SkillGoalProgress;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JsonMapper;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.k0_2;

import app.repository.RitualRepository;

import app.clicks.TaskDispatcher;

import app.language.LanguageSelector;

import goalconfig.ChallengeGoalProgressConfigProvider;
import goalconfig.SkillGoalProgressConfigProvider;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import ellevel.ElleVelProvider;

import app.onboarding.OnboardingTask;

import app.ritual3.ContinuationDispatcher;

import app.dailycheck.DeferredTask;

import app.feed.createpost.TaskCallable;

import app.storage.BooleanPreference;
import app.storage.StringPreference;
import app.storage.Storage;
import app.storage.UserStorage;


import app.content4.DispatchTask;

import app.background2.DispatchCallable;

import app.task.Task2;

import app.progress.UserProgressValue;

import app.repository.AppComponent;
import app.repository.ChallengeRepository;

public final class GoalProgressPresenter extends GoalProgressPresenterBase {

    public final UserStorage user;
    public final RitualRepository progressTracker;
    /**
     * Its value is looked up in the challenge repository, both when deciding whether to show
     * progress and when marking it shown.
     */
    public final StringPreference currentGoalId;
    public final AppComponent dataStore;
    public final ChallengePictureProvider challengePictureResolver;
    public final ElleVelProvider challengeRepository;
    public final SkillGoalProgressConfigProvider skillGoalConfigSource;
    public final ChallengeGoalProgressConfigProvider challengeGoalConfigSource;
    public final JsonMapper jsonConverter;
    public final BooleanPreference featureFlag;
    public final StringPreference progressDialogActionStore;
    public final StringPreference progressDeepLinkActionStore;
    public final LanguageSelector localeProvider;

    public GoalProgressPresenter(SkillGoalProgressConfigProvider skillGoalConfigSource,
                                 ChallengeGoalProgressConfigProvider challengeGoalConfigSource,
                                 UserStorage user,
                                 Storage storage,
                                 RitualRepository progressTracker,
                                 AppComponent dataStore,
                                 StringPreference currentGoalId,
                                 ElleVelProvider challengeRepository,
                                 JsonMapper jsonConverter,
                                 BooleanPreference featureFlag,
                                 ChallengePictureProvider challengePictureResolver,
                                 LanguageSelector localeProvider) {
        this.user = user;
        this.progressTracker = progressTracker;
        this.currentGoalId = currentGoalId;
        this.dataStore = dataStore;
        this.jsonConverter = jsonConverter;
        this.skillGoalConfigSource = skillGoalConfigSource;
        this.challengeGoalConfigSource = challengeGoalConfigSource;
        this.challengeRepository = challengeRepository;
        this.featureFlag = featureFlag;
        this.challengePictureResolver = challengePictureResolver;
        this.localeProvider = localeProvider;
        // The Storage argument is used only here, to back the two pending-action preferences, both
        // defaulting to null.
        progressDialogActionStore = new StringPreference(storage, "progressDialogAction", null);
        progressDeepLinkActionStore = new StringPreference(storage, "progressDeepLinkAction", null);
    }

    @Override
    public final boolean canShowGoalProgress(SkillGoal skillGoal) {
        // The result stays false when the flag is off, the chosen config is absent, or no action
        // matches.
        boolean canShow = false;
        if (featureFlag.getValue()) {
            // Past the flag check this method reads repositories synchronously, so callers must
            // invoke it off the UI thread. With the flag off, no assertion runs.
            RuntimeAssert.assertInBackground();
            final String challengeId = currentGoalId.getValue();
            final Dravovio challenge = dataStore.getChallengeRepository().find(challengeId);

            // A null challenge takes the skill goal branch, just like a challenge that is not
            // free.
            if (challenge != null && challenge.isFreeChallenge()) {

                Optional<ChallengeGoalProgress> config = challengeGoalConfigSource.getConfig();
                if (config.isPresent()) {
                    canShow = findChallengeAction(config.get(), challenge.getUid()).isPresent();
                    if (canShow) {
                        // Records which config matched as a side effect; the challenge branch and
                        // the skill goal branch use separate keys.
                        user.store.putString("challengeSenseOfProgressId", config.get().getId());
                    }
                }

            } else {
                Optional<SkillGoalProgress> config = skillGoalConfigSource.getConfig();
                if (config.isPresent()) {
                    canShow = findSkillGoalAction(config.get(), skillGoal).isPresent();
                    if (canShow) {
                        user.store.putString("senseOfProgressId", config.get().getId());
                    }
                }

            }
        }
        return canShow;
    }

    @Override
    public final void showGoalProgress(SkillGoal skillGoal) {
        // The work runs in a background task given this presenter and the goal; the returned task
        // is not kept or awaited.
        Task2.callInBackground(new TaskCallable(22, this, skillGoal));
    }

    @Override
    public final void markGoalProgressShown(SkillGoal skillGoal) {
        if (!featureFlag.getValue()) {
            // Nothing to do when Sense of Progress is disabled.
            return;
        }
        // The repository and the current id are read on the calling thread and passed into the
        // first background task. Its result then feeds a second background step given this
        // presenter and the goal.
        ChallengeRepository challenges = dataStore.getChallengeRepository();
        String goalId = currentGoalId.getValue();
        Task2.callInBackground(new TaskDispatcher(6, challenges, goalId)).continueWithTask(new DispatchTask
                (28, this, skillGoal), Task2.BACKGROUND_EXECUTOR);
    }

    public final void handleGoalProgressAction(GoalProgressAction action, int streak,
                                               SkillGoal skillGoal,
                                               Optional<String> challengeId) {
        // streak, skillGoal and challengeId are used only when a view is attached; the stored path
        // keeps the message or deep link alone.
        if (isViewAttached()) {
            // if activity is running, pass to view directly
            if (action.isInAppMessage()) {
                // Replacements are built on the calling thread, then the message and the map are
                // delivered on the UI executor.
                k0_2<String, String> replacements = buildMessageReplacements(streak, skillGoal,
                        challengeId, user);
                Task2.call(new OnboardingTask(5, this, action
                        .getInAppMessage(), replacements), Task2.UI_THREAD_EXECUTOR, null);
            } else {
                Task2.call(new DispatchCallable(23, this,
                        action.getDeepLink()), Task2.UI_THREAD_EXECUTOR, null);
            }
        } else {
            // else, store message to display later
            if (action.isInAppMessage()) {
                try {
                    // The in-app message JSON goes into progressDeepLinkActionStore, which
                    // onViewAttached checks first. If conversion fails, the error is logged and
                    // nothing is stored.
                    progressDeepLinkActionStore.storage.putString(progressDeepLinkActionStore.key,
                            jsonConverter.toJson(action.getInAppMessage(), InAppMessage.class));
                } catch (JSONStructureException e) {
                    Ln.e("GoalProgressPresenter", "Unable to convert inAppMessage to json");
                }
            } else {
                // store deep link
                try {
                    // The deep link JSON goes into progressDialogActionStore; a conversion failure
                    // is only logged.
                    progressDialogActionStore.storage.putString(progressDialogActionStore.key,
                            jsonConverter.toJson(action.getDeepLink(), DeepLinkMessage.class));
                } catch (JSONStructureException e) {
                    Ln.e("GoalProgressPresenter", "Unable to convert deepLinkMessage to json");
                }
            }
        }
    }

    public final k0_2<String, String> buildMessageReplacements(int streak,
                                                               SkillGoal skillGoal,
                                                               Optional<String> challengeId,
                                                               UserStorage user) {
        // Sized for the four placeholders that are always set; the challenge picture entry is
        // added only when a challenge id is present.
        k0_2.b_2<String, String> builder = new k0_2.b_2<>(4);
        builder.c("{{NAME}}", user.getDisplayName());
        builder.c("{{GOAL_NAME}}", skillGoal.getTitle());
        builder.c("{{GOAL_STREAK}}", String.valueOf(streak));
        builder.c("{{GOAL_VALUE}}", String.valueOf(skillGoal.getValue()));
        if (challengeId.isPresent()) {
            String pictureUrl = challengePictureResolver.getPictureUrl(challengeId.get());
            builder.c("{{CHALLENGE_PICTURE}}", pictureUrl);
        }
        return builder.a();
    }

    /**
     * Returns empty unless the app language tag equals the config language, ignoring case.
     * Otherwise, an entry that lists this challenge id with a progress count equal to the user's
     * current progress wins and stops the loop. Default-state entries before it only set a
     * fallback, and the last of them to yield an action is used when nothing matches exactly.
     */
    public final Optional<GoalProgressResult> findChallengeAction(ChallengeGoalProgress config,
                                                                  String challengeId) {
        if (!localeProvider.getLanguageTag().equalsIgnoreCase(config.getLanguage())) {
            return Optional.empty();
        }
        UserProgressValue userProgressValue = challengeRepository.getCurrentProgress();
        int progressCount = userProgressValue.value;
        GoalProgressAction action = null;
        for (ChallengeGoal challengeGoal : config.getSkillGoals()) {
            if (challengeGoal.isDefaultState()) {
                final Map<String, GoalProgressDefaultAction> states = challengeGoal.getDefaultState();
                // Default states are keyed by the progress count as a string. With progress 3, the
                // entry for key "3" is used, else the entry's default config if it has one, else
                // action keeps its earlier value.
                final String key = String.valueOf(progressCount);
                if (states.containsKey(key)) {
                    action = states.get(key).getAction();
                } else {
                    if (challengeGoal.getDefaultConfig().isPresent()) {
                        action = challengeGoal.getDefaultConfig().get().getAction();
                    }
                }
            } else {
                List<String> challengeIds = challengeGoal.getChallengeIds();
                if (challengeIds != null && challengeIds.contains(challengeId) && progressCount == challengeGoal.getProgressCount()) {
                    action = challengeGoal.getAction();
                    break;
                }
            }
        }
        Optional<GoalProgressAction> actionOptional = Optional.ofNullable(action);

        if (actionOptional.isPresent()) {
            // The streak reported for a challenge is the user's current progress value, the same
            // number used for matching.
            return Optional.of(new GoalProgressActionWithStreak(userProgressValue.value, actionOptional.get()));
        }
        return Optional.empty();
    }

    /**
     * Uses the same language gate as findChallengeAction, but progress is the number of completed
     * days for this skill goal, and any default-state entry replaces the fallback whatever its
     * count. With a streak of 5 and entries [default D, goal X at 5 with action E], goal X gets E
     * and any other goal gets D.
     */
    public final Optional<GoalProgressResult> findSkillGoalAction(SkillGoalProgress config, SkillGoal skillGoal) {
        if (!localeProvider.getLanguageTag().equalsIgnoreCase(config.getLanguage())) {
            return Optional.empty();
        }

        int streak = dataStore.getSkillGoalHabitStatRepository().countCompletedDays(skillGoal);
        GoalProgressAction action = null;
        for (GoalProgressData progressConfig : config.getSkillGoals()) {
            if (progressConfig.isDefaultState()) {
                action = progressConfig.getDefaultState().getAction();
            } else if (skillGoal.getUid().equals(progressConfig.getSkillGoalId())
                    && streak == progressConfig.getProgressCount()) {
                // An exact match needs both the goal uid and the streak to equal the entry's
                // values.
                action = progressConfig.getAction();
                break;
            }
        }
        Optional<GoalProgressAction> actionOptional = Optional.ofNullable(action);

        if (actionOptional.isPresent()) {
            return Optional.of(new GoalProgressActionWithStreak(streak, actionOptional.get()));
        }
        return Optional.empty();
    }

    /**
     * At most one stored action is replayed per attach. The store holding the in-app message is
     * checked first, and the deep link store only if that key is absent.
     */
    @Override
    public final void onViewAttached(GoalProgressView view) {
        // try to display last remembered action
        if (progressDeepLinkActionStore.storage.contains(progressDeepLinkActionStore.key)) {
            Task2.callInBackground(new app.factories2.DispatchCallable(this, 23))
                    .continueWith(new ContinuationDispatcher(this, 3),
                            Task2.BACKGROUND_EXECUTOR, null);
        } else if (progressDialogActionStore.storage.contains(progressDialogActionStore.key)) {
            Task2.call(new DeferredTask(this, 19), Task2.BACKGROUND_EXECUTOR, null);
        }
    }

    /**
     * Result of the find methods: the streak or progress value that matched, paired with the
     * action to deliver.
     */
    public abstract static class GoalProgressResult {
        public abstract int getStreak();

        public abstract GoalProgressAction getGoalProgressAction();
    }
}
