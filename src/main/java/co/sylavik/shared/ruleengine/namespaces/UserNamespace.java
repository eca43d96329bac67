/*
 * Exposes the stored user profile and progress to callers as one object, with mostly read-only
 * getters and a few writers. Each getter resolves one of the Lazy dependencies with get() at call
 * time and reads a preference-style key or asks a repository, watch store, experiment storage or
 * live-challenge manager. The monthly-check methods share weeksPassed, which saves a start week
 * and year per check name the first time it runs, so later calls count from that point. The
 * writers store conditions and property answers, equip freezes, activate a gift premium or
 * subscribe to a live challenge.
 */
package co.sylavik.shared.ruleengine.namespaces;

import androidx.compose.ui.platform.b2_2;

import solnezo.LiveDravoVioManager;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.ruleengine.context.StringContext;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.Lazy;

import org.joda.time.Years;

import app.timing.Timestamp;

import app.auth.UserAuthManager;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

import util.ShapeKeyGenerator;

import app.language.WatchStore;

import app.task.Task2;

import app.analytics.AnalyticsEvent;

import app.counters.EventCounterStorage;

import app.repository.AppComponent;
import app.repository.PlanProgress;

import gift.ActivateGiftPremiumForDaysUseCase;
import gift.ActivateGiftPremiumCallback;

import livefeed.LiveFeed;

import onboarding4.OnboardingStateStore;

import app.storage.MiriVexStorage;
import app.storage.ExperimentStorage;
import app.storage.UserStorage;

import serialization.ColorUtils;

import app.time.AppDateTime;
import app.time.Clock;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.joda.time.DateTime;

public class UserNamespace {
    /**
     * Public name string for this namespace; TAG is passed as the first argument to the Ln.wtf
     * calls in this class.
     */
    public static final String VARIABLE_NAME = "user";
    public static final String TAG = "UserNamespace";

    /**
     * The constructor only stores these Lazy holders; every method calls get() when it needs the
     * dependency.
     */
    private final Lazy<UserStorage> userStorageLazy;
    private final Lazy<UserAuthManager> userApiLazy;
    private final Lazy<AppComponent> repositoriesLazy;
    private final Lazy<EventCounterStorage> eventCounterStorageLazy;
    private final Lazy<MiriVexStorage> experimentsStorageLazy;
    private final Lazy<WatchStore> watchInfoProviderLazy;
    private final Lazy<LiveDravoVioManager> liveDravoVioManagerLazy;
    private final Lazy<OnboardingStateStore> onboardingConfigStorageLazy;
    private final Lazy<Clock> dateTimeProviderLazy;
    private final Lazy<AppDateTime> appDateTimeLazy;
    private final Lazy<ShapeKeyGenerator> userTrackingCodeGeneratorLazy;
    private final Lazy<DelayExpressionTranslator> ruleEngineHelper;
    private final Lazy<ActivateGiftPremiumForDaysUseCase> setGiftPremiumForDaysUseCaseLazy;
    private final Lazy<PlanProgress> streakRepository;

    public UserNamespace(Lazy<UserStorage> userStorageLazy,
                         Lazy<UserAuthManager> userApiLazy,
                         Lazy<AppComponent> repositoriesLazy,
                         Lazy<EventCounterStorage> eventCounterStorageLazy,
                         Lazy<MiriVexStorage> experimentsStorageLazy,
                         Lazy<WatchStore> watchInfoProviderLazy,
                         Lazy<LiveDravoVioManager> liveDravoVioManagerLazy,
                         Lazy<OnboardingStateStore> onboardingConfigStorageLazy,
                         Lazy<Clock> dateTimeProviderLazy,
                         Lazy<AppDateTime> appDateTimeLazy,
                         Lazy<ShapeKeyGenerator> userTrackingCodeGeneratorLazy,
                         Lazy<DelayExpressionTranslator> ruleEngineHelper,
                         Lazy<ActivateGiftPremiumForDaysUseCase> setGiftPremiumForDaysUseCaseLazy,
                         Lazy<PlanProgress> streakRepository) {
        this.userStorageLazy = userStorageLazy;
        this.userApiLazy = userApiLazy;
        this.repositoriesLazy = repositoriesLazy;
        this.eventCounterStorageLazy = eventCounterStorageLazy;
        this.experimentsStorageLazy = experimentsStorageLazy;
        this.watchInfoProviderLazy = watchInfoProviderLazy;
        this.liveDravoVioManagerLazy = liveDravoVioManagerLazy;
        this.onboardingConfigStorageLazy = onboardingConfigStorageLazy;
        this.dateTimeProviderLazy = dateTimeProviderLazy;
        this.appDateTimeLazy = appDateTimeLazy;
        this.userTrackingCodeGeneratorLazy = userTrackingCodeGeneratorLazy;
        this.ruleEngineHelper = ruleEngineHelper;
        this.setGiftPremiumForDaysUseCaseLazy = setGiftPremiumForDaysUseCaseLazy;
        this.streakRepository = streakRepository;
    }

    private int getBirthYear() {
        // A missing birth year reads as 0, and getAge uses 0 to mean that no birth year was saved.
        return userStorageLazy.get().store.getInt("birthyear", 0);
    }

    /**
     * @param checkName The identifier for the monthly check
     */
    private int weeksPassed(String checkName) {
        // Counts whole weeks since the first call for checkName, from the current week-of-weekyear
        // and calendar year; getMonthlyCheckChecklistIndex and getMonthlyCheckWeekIndex split this
        // count.
        final DateTime dateTime = dateTimeProviderLazy.get().now();
        final int year = dateTime.getYear();
        // With the Monday adjustment below, week can be 0 on a Monday that falls in week 1.
        int week = dateTime.getWeekOfWeekyear();
        // On Mondays the previous week is still counted
        if (dateTime.getDayOfWeek() < 2) {
            week--;
        }

        // The start week and year live under "monthlyCheck_<checkName>_start_week" and
        // "_start_year", so each check name keeps its own start point.
        String weekString = userStorageLazy.get().store.getString("monthlyCheck_" + checkName + "_start_week", null);
        String yearString = userStorageLazy.get().store.getString("monthlyCheck_" + checkName + "_start_year", null);

        int weekStart;
        // When b2_2.v0 holds for the stored week (it reads null on the first call for this name),
        // the current week becomes the start and is saved, so that call returns 0 for the week
        // part.
        if (b2_2.v0(weekString)) {
            weekStart = week;
            userStorageLazy.get().store.putString("monthlyCheck_" + checkName + "_start_week", String.valueOf(week));
        } else {
            // Integer.parseInt throws NumberFormatException if the stored text is not a number.
            weekStart = Integer.parseInt(weekString);
        }

        int yearStart;
        if (b2_2.v0(yearString)) {
            yearStart = year;
            userStorageLazy.get().store.putString("monthlyCheck_" + checkName + "_start_year", String.valueOf(year));
        } else {
            yearStart = Integer.parseInt(yearString);
        }
        int yearDelta = year - yearStart;
        int weekDelta = week - weekStart;

        // Each year counts as 52 weeks. Example: start year Y, week 50; now year Y+1, week 3:
        // yearDelta 1, weekDelta -47, result 52 - 47 = 5.
        int weeksPassed = (yearDelta * 52) + weekDelta;

        return weeksPassed;
    }

    /**
     * Activate a premium giftSubscription for a certain amount of days
     *
     * @param days days you want to gift to the user
     */
    public void activateGiftPremium(int days) {
        // Only two states refuse: a restore count of exactly 2, or a user who is already premium.
        // In both cases nothing is activated.
        ActivateGiftPremiumForDaysUseCase useCase = setGiftPremiumForDaysUseCaseLazy.get();
        if (useCase.giftSubscriptionStorage.getRestoreCount() == 2) {
            Ln.e("ActivateGiftPremiumForDaysUseCase", "Trying to activate gift subscription once it is already active");
            Task2.cancelled();
        } else if (useCase.userStorage.isPremium()) {
            Ln.e("ActivateGiftPremiumForDaysUseCase", "Trying to activate gift subscription while the user is premium");
            Task2.cancelled();
        } else {
            // The callback is attached with onSuccess, so it runs only once the chosen task
            // succeeds. It gets either a fresh anonymous sign-in or a Task2 already completed with
            // null when the user is anonymous or logged in. A failed sign-in activates nothing.
            UserAuthManager userApi = userApiLazy.get();
            // Log the user in anonymously first when there is no session yet
            (!userApi.isAnonymous() && !userApi.isLoggedIn() ? userApi.signInAnonymously() : Task2.forResult(null))
                    .onSuccess(new ActivateGiftPremiumCallback(useCase, days));
        }
    }

    /**
     * Appends the user's tracking code as the "sid" query parameter unless one is already present.
     * An existing sid is kept as is and reported through Ln.wtf. The rebuilt string goes through
     * java.net.URI, and the input is returned unchanged if that raises URISyntaxException.
     */
    public String addTrackingCodeQueryParameter(String urlString) {
        DeepLinkParams urlParams;

        try {
            urlParams = DeepLinkParser.parse(urlString);
            String trackingCode = urlParams.getQueryParameter("sid");
            if (trackingCode == null) {
                // The code is computed fresh here by the ShapeKeyGenerator, the same way
                // getTrackingCode does.
                String userTrackingCode = getTrackingCode();

                urlParams.addQueryParameter("sid", userTrackingCode);
            } else {
                Ln.wtf(TAG, "Provided URL: " + urlString + " already contains `sid` parameter: " + trackingCode);
            }
            // The URI constructor throws URISyntaxException when the built string is not a valid
            // URI, which leads to the catch below.
            URI uri = new URI(urlParams.build());
            return uri.toString();
        } catch (URISyntaxException e) {
            Ln.wtf(TAG, "Provided string is NOT a valid URL: " + urlString);
            return urlString;
        }
    }

    public boolean didUseAFreezeYesterday() {
        // The freeze methods use the injected PlanProgress. isComplete answers the yesterday
        // question, and equipFreeze writes the tier as the current index.
        return streakRepository.get().isComplete();
    }

    public void equipFreeze(int tier) {
        streakRepository.get().setCurrentIndex(tier);
    }

    public String getAdGroup() {
        // The attribution value is cast to String, so a non-String value for this key would throw
        // ClassCastException. getCampaign, getCreative and getNetwork follow the same pattern with
        // their own keys.
        return (String) userStorageLazy.get().getAttributionParams()
                .get("adgroup");
    }

    /**
     * Age in whole years from the stored birthday, else from the stored birth year.
     */
    public int getAge() {
        int age;
        // The birthday string is tested with b2_2.t0 first. An empty default from getBirthday
        // skips to the birth-year branch.
        if (b2_2.t0(getBirthday())) {
            // Joda's DateTime.parse throws IllegalArgumentException on a string it cannot parse,
            // and nothing here catches it.
            DateTime birthday = DateTime.parse(getBirthday());
            appDateTimeLazy.get();
            DateTime now = dateTimeProviderLazy.get().now();
            if (birthday != null && now != null) {
                // yearsBetween counts only full years, so a birthday one day short of 24 years ago
                // gives 23.
                age = Years.yearsBetween(birthday, now).getYears();
            } else {
                age = -1;
            }
        } else if (getBirthYear() != 0) {
            int birthYear = getBirthYear();
            // This branch ignores month and day: birth year Y with current year Y+30 gives 30 even
            // before the birthday.
            age = dateTimeProviderLazy.get().now().getYear() - birthYear;
        } else {
            age = 0;
        }
        // The clamp turns the -1 branch and any future birth date into 0, so 0 means unknown as
        // well as under one year.
        return Math.max(age, 0);
    }

    public String getBirthday() {
        return userStorageLazy.get().store.getString("birthday", "");
    }

    public String getCampaign() {
        return (String) userStorageLazy.get().getAttributionParams()
                .get("campaign");
    }

    /**
     * Returns a Condition stored on the device.
     *
     * @param key The name of the Condition. If not prefixed with "localCondition_", the prefix will be added
     */
    public String getCondition(String key) {
        MiriVexStorage storage = experimentsStorageLazy.get();
        // The prefix is added only when missing, so "darkMode" and "localCondition_darkMode" read
        // the same entry. setCondition applies the same rule, so the two round-trip. The result is
        // null when nothing is stored.
        String conditionKey = !key.startsWith("localCondition_") ? "localCondition_".concat(key) : key;
        return storage.storage.getString(conditionKey, null);
    }

    public String getCountry() {
        return userStorageLazy.get().store.getString("country", null);
    }

    public DateTime getCreatedAt() {
        return userStorageLazy.get().getFirstRunDate();
    }

    public String getCreative() {
        return (String) userStorageLazy.get().getAttributionParams()
                .get("creative");
    }

    public String getCurrentSkillGoalId() {
        // The goal is looked up by the current DravoVio id, not the skill id, and the method
        // returns null when no goal matches.
        SkillGoal skillGoal = repositoriesLazy.get().getGoalRepository()
                .getGoalSkill(repositoriesLazy.get().getRitualRepository().getCurrentDravoVioId());
        if (skillGoal != null) {
            return skillGoal.getUid();
        }
        return null;
    }

    public Integer getCurrentSkillGoalProgress() {
        SkillGoal skillGoal = repositoriesLazy.get().getGoalRepository()
                .getGoalSkill(repositoriesLazy.get().getRitualRepository().getCurrentDravoVioId());
        if (skillGoal != null) {
            // Uses the same lookup as getCurrentSkillGoalId and returns the number of completed
            // days for that goal. It returns null, not 0, when there is no current goal.
            return repositoriesLazy.get().getSkillGoalHabitStatRepository().countCompletedDays(skillGoal);
        }
        return null;
    }

    public String getCurrentSkillId() {
        return repositoriesLazy.get().getRitualRepository().getCurrentSkillId();
    }

    public String getCurrentSkillLevelId() {
        return userStorageLazy.get().getCurrentSkillLevelId();
    }

    public String getCurrentDravoVioId() {
        return repositoriesLazy.get().getRitualRepository().getCurrentDravoVioId();
    }

    public Integer getCurrentDravoVioProgress() {
        Dravovio dravovio = repositoriesLazy.get().getChallengeRepository().find(getCurrentDravoVioId());
        if (dravovio != null) {
            // The repository's progress value is narrowed with an (int) cast, and the method
            // returns null when no Dravovio matches the current id.
            return (int) repositoriesLazy.get().getChallengeRepository().getProgress(dravovio);
        }
        return null;
    }

    public int getCurrentStreakLength() {
        // The streak comes from the PlanProgress reached through the repositories component, not
        // the separately injected streakRepository used by the freeze methods.
        return repositoriesLazy.get().getPlanProgress().getIndex();
    }

    public String getDisplayName() {
        return userStorageLazy.get().getDisplayName();

    }

    public String getDisplayName(String defaultValue) {
        // Delegates the fallback to UserStorage.getDisplayNameOr, unlike the no-argument overload
        // above.
        return userStorageLazy.get().getDisplayNameOr(defaultValue);
    }

    public String getEmail() {
        return userStorageLazy.get().getUserMail();
    }

    public int getFirstAppVersion() {
        return userStorageLazy.get().getFirstAppVersion();
    }

    public String getFirstSeenDay() {
        return userStorageLazy.get().store.getString("firstSeenDay", null);
    }

    public String getFirstDravoVioId() {
        return userStorageLazy.get().getFirstDravoVioId();
    }

    public int getFreezeCount() {
        return streakRepository.get().getCompletedCount();
    }

    public String getFullName() {
        return userStorageLazy.get().getFullName();
    }

    public String getGender() {
        return userStorageLazy.get().store.getString("gender", "");
    }

    public int getHabitCompleteSincePurchase() {
        return eventCounterStorageLazy.get().getHabitCompleteCount();
    }

    public int getHabitCountFirstDay() {
        // The -1 default tells "never recorded" apart from a real count of 0.
        return userStorageLazy.get().store.getInt("habitCountFirstDay", -1);
    }

    public String getId() {
        return userStorageLazy.get().getUserId();
    }

    public String getLastGoalChosen() {
        // The "last..." string getters below default to "" when unset, and their matching date
        // getters read through UserStorage.getDateTime.
        return userStorageLazy.get().store.getString("lastGoalChosen", "");
    }

    public DateTime getLastGoalChosenDate() {
        return userStorageLazy.get().getDateTime("lastGoalChosenDate");
    }

    public int getLastGoalProgress() {
        return userStorageLazy.get().store.getInt("lastGoalProgress", 0);
    }

    public String getLastHabitCompleted() {
        return userStorageLazy.get().store.getString("lastHabitCompleted", "");
    }

    public DateTime getLastHabitCompletedDate() {
        return userStorageLazy.get().getDateTime("lastHabitCompletedDate");
    }

    public String getLastHabitSkipped() {
        return userStorageLazy.get().store.getString("lastHabitSkipped", "");
    }

    public DateTime getLastHabitSkippedDate() {
        return userStorageLazy.get().getDateTime("lastHabitSkippedDate");
    }

    public String getLastJourneyStarted() {
        return userStorageLazy.get().store.getString("lastJourneyStarted", "");
    }

    public DateTime getLastJourneyStartedDate() {
        return userStorageLazy.get().getDateTime("lastJourneyStartedDate");
    }


    public String getLastRitualSkipped() {
        return userStorageLazy.get().store.getString("lastRitualSkipped", "");
    }

    public DateTime getLastRitualSkippedDate() {
        return userStorageLazy.get().getDateTime("lastRitualSkippedDate");
    }

    public String getLastRitualStarted() {
        return userStorageLazy.get().store.getString("lastRitualStarted", "");
    }

    public DateTime getLastRitualStartedDate() {
        return userStorageLazy.get().getDateTime("lastRitualStartedDate");
    }

    public String getLastTrainingStarted() {
        return userStorageLazy.get().store.getString("lastTrainingStarted", "");
    }

    public DateTime getLastTrainingStartedDate() {
        return userStorageLazy.get().getDateTime("lastTrainingStartedDate");
    }

    public String getLastUnlockedSkillContent() {
        // Unlike lastUnlockedSkillGoal, this key defaults to null rather than "".
        return userStorageLazy.get().store.getString("lastUnlockedSkillContent", null);
    }

    public String getLastUnlockedSkillGoal() {
        return userStorageLazy.get().store.getString("lastUnlockedSkillGoal", "");
    }

    public String getLatestPurchasedProduct() {
        return userStorageLazy.get().getLatestPurchasedProduct();
    }

    /**
     * A missing live-challenge config is turned into the string "UNKNOWN" instead of an exception.
     * isSubscribedToSolneZo lets the same exception propagate.
     */
    public String getSolneZoStatus(String solneZoId) {
        try {
            // The id is parsed into a LiveFeed config, and the result is the status enum's
            // constant name, such as "UPCOMING_SUBSCRIBED". Only MissingSolneZoConfigException is
            // caught.
            return liveDravoVioManagerLazy.get()
                    .resolveStatus(ColorUtils.parse(LiveFeed.class, solneZoId))
                    .name();
        } catch (MissingSolneZoConfigException e) {
            return "UNKNOWN";
        }
    }

    public int getLongestStreakLength() {
        // The streak repository keeps the longest streak as its total count.
        return streakRepository.get().getTotalCount();
    }

    /**
     * @param checkName The identifier for the monthly check
     * @return number of four-week periods passed since the check started
     */
    public int getMonthlyCheckChecklistIndex(String checkName) {
        int weeksPassed = weeksPassed(checkName);
        // Integer division: 9 weeks passed gives index 2. A negative count such as -1, possible if
        // the clock goes back before the start week, gives 0.
        return weeksPassed / 4;
    }

    /**
     * @param checkName The identifier for the monthly check
     * @return index of the week within the current four-week period
     */
    public int getMonthlyCheckWeekIndex(String checkName) {
        int weeksPassed = weeksPassed(checkName);
        // 9 weeks passed gives week index 1. Java's % keeps the sign, so -1 gives -1.
        return weeksPassed % 4;
    }

    public String getNetwork() {
        return (String) userStorageLazy.get().getAttributionParams()
                .get("network");
    }

    public StringContext getOnboardingAnswer(String answerId) {
        return new StringContext(userStorageLazy.get().getOnboardingAnswer(answerId));
    }

    public StringContext getOnboardingAnswerValue(String questionId) {
        UserStorage userStorage = userStorageLazy.get();
        // The question id is lowercased, so "Goal" reads "onboarding_question_goal_value". The
        // value is null when nothing is stored.
        String key = String.format("%s_%s_%s", "onboarding_question", questionId.toLowerCase(), "value");
        return new StringContext(userStorage.store.getString(key, null));
    }

    public String getOnboardingCompleteDay() {
        return userStorageLazy.get().store.getString("onboardingCompleteDay", null);
    }

    public int getOnboardingHour() {
        // Weekday hour and minute default to 0, while the weekend variants below default to -1.
        return userStorageLazy.get().store.getInt("onboardingHour", 0);
    }

    public int getOnboardingHourWeekend() {
        return userStorageLazy.get().store.getInt("onboardingHourWeekend", -1);
    }

    public String getOnboardingId() {
        return userStorageLazy.get().store.getString("onboardingId", "");
    }

    public int getOnboardingMinute() {
        return userStorageLazy.get().store.getInt("onboardingMinute", 0);
    }

    public int getOnboardingMinuteWeekend() {
        return userStorageLazy.get().store.getInt("onboardingMinuteWeekend", -1);
    }

    public String getOnboardingStepState(String stepId) {
        return onboardingConfigStorageLazy.get().getStepState(stepId).toString();
    }

    public DateTime getPremiumSubscriptionDate() {
        return userStorageLazy.get().getPremiumSubscriptionDate();
    }

    public String getPropertyAnswer(String questionId) {
        return userStorageLazy.get().getPropertyQuestion(questionId);
    }

    public String getReferrer() {
        return userStorageLazy.get().store.getString("referrer", "");
    }

    public StringContext getReferrerUtmCampaign() {
        return new StringContext(userStorageLazy.get().store.getString("referrerUtmCampaign", ""));
    }

    public StringContext getReferrerUtmContent() {
        return new StringContext(userStorageLazy.get().store.getString("referrerUtmContent", ""));
    }

    public StringContext getReferrerUtmMedium() {
        return new StringContext(userStorageLazy.get().store.getString("referrerUtmMedium", ""));
    }

    public StringContext getReferrerUtmSource() {
        return new StringContext(userStorageLazy.get().getReferrerUtmSource());
    }

    public StringContext getReferrerUtmTerm() {
        return new StringContext(userStorageLazy.get().store.getString("referrerUtmTerm", ""));
    }

    /**
     * Returns a remote Condition.
     *
     * @param key The name of the Condition. If not prefixed with "condition_", the prefix will be added
     */
    public String getRemoteCondition(String key) {
        // Reads from the experiment storage's assetSource, not the local storage used by
        // getCondition. "promo" is looked up as "condition_promo".
        return experimentsStorageLazy.get().assetSource.getString(!key.startsWith("condition_") ? "condition_".concat(key) : key);
    }

    public String getRitualExerciseChoice() {
        return userStorageLazy.get().store.getString("ritualExercise", null);
    }

    public String getRitualExerciseTip() {
        return userStorageLazy.get().store.getString("ritualExerciseTip", null);
    }

    public String getSenseOfProgressId() {
        return userStorageLazy.get().store.getString("senseOfProgressId", null);
    }

    public String getSource() {
        return userStorageLazy.get().getUserSource();
    }

    public StringContext getSurveyAnswerValue(String surveyName, String questionName) {
        UserStorage userStorage = userStorageLazy.get();
        // The key comes from UserStorage.surveyKey, so it matches however that class writes survey
        // answers. Unset answers read as "".
        String key = UserStorage.surveyKey(surveyName, questionName);
        return new StringContext(userStorage.store.getString(key, ""));
    }


    public String getTrackingCode() {
        return userTrackingCodeGeneratorLazy.get()
                .computeKey();
    }

    public Boolean hasHabitAdded(String slug) {
        // True when at least one user habit matches the slug through findByName.
        return !repositoriesLazy.get().getUserHabitRepository().findByName(slug).isEmpty();
    }

    public boolean isHasComplicationEnabled() {
        return watchInfoProviderLazy.get().hasComplicationEnabled();
    }

    public boolean isHasCurrentSkill() {
        // Negates b2_2.v0 on the same current skill id that getCurrentSkillId returns.
        return !b2_2.v0(repositoriesLazy.get().getRitualRepository().getCurrentSkillId());
    }

    public boolean isHasCurrentSkillGoal() {
        // Uses the same lookup as getCurrentSkillGoalId, so this is true exactly when that method
        // returns a non-null id.
        return repositoriesLazy
                .get()
                .getGoalRepository()
                .getGoalSkill(repositoriesLazy.get().getRitualRepository().getCurrentDravoVioId()) != null;
    }

    public boolean isHasCurrentDravoVio() {
        return repositoriesLazy.get().getRitualRepository().hasCurrentDravoVio();
    }

    public boolean isHasWatchAppInstalled() {
        return watchInfoProviderLazy.get().hasWatchAppInstalled();
    }

    /**
     * True if this user is organic (ie. didn't came from any campaign)
     *
     * @ddd.definition A user is Organic if he didn't came from any user acquisition campaign.
     * Concretely, it means that no campaign is stored for the user.
     */
    public boolean isIsOrganic() {
        // Reads the raw "campaign" store key, while getCampaign reads the "campaign" entry of the
        // attribution params. The two can differ.
        return b2_2.v0(userStorageLazy.get().store.getString("campaign", null));
    }

    public boolean isIsSignedIn() {
        return userApiLazy.get().isLoggedIn();
    }

    public boolean isIsWatchOwner() {
        return watchInfoProviderLazy.get().isWatchOwner();
    }

    public Boolean isIsWebSubscriber() {
        return userStorageLazy.get().isWebSubscriber();
    }

    public Boolean isPremium() {
        return userStorageLazy.get().isPremium();
    }

    public boolean isReferred() {
        // Relies on StringContext's own isEmpty for the UTM source returned by
        // getReferrerUtmSource.
        return !getReferrerUtmSource().isEmpty();
    }

    public boolean isSubscribedToSolneZo(String challengeId) throws MissingSolneZoConfigException {
        // Unlike getSolneZoStatus, a missing config is not caught here;
        // MissingSolneZoConfigException reaches the caller.
        LiveFeed lcConfig = ColorUtils.parse(LiveFeed.class, challengeId);
        SolneZoStatus status = liveDravoVioManagerLazy.get().resolveStatus(lcConfig);
        // Only UPCOMING_SUBSCRIBED counts; every other status returns false.
        return status == SolneZoStatus.UPCOMING_SUBSCRIBED;
    }

    public boolean noGoalProgressSince(final String delay) {
        // Kept in the default storage, the user storage's, where PrefsMigration moved it.
        final DateTime timestamp = userStorageLazy.get()
                .getDateTime(ExperimentStorage.buildKey("SkillManager", "lastProgressDate"));
        // With no saved progress timestamp the result is false, so a user who never made progress
        // does not match.
        if (timestamp != null) {
            DelayExpressionTranslator translator = ruleEngineHelper.get();
            // The stored millis are compared against the delay expression using the translator's
            // clock, not dateTimeProviderLazy.
            if (DelayExpressionTranslator.isOlderThanDelay(timestamp.getMillis(), delay, translator.clock.now())) {
                return true;
            }
        }
        return false;
    }

    public void setCondition(String key, String value) {
        // Same prefix rule as getCondition; a null key throws NullPointerException at startsWith.
        experimentsStorageLazy.get().storage.putString(!key.startsWith("localCondition_") ? "localCondition_".concat(key) : key, value);
    }

    public void setPropertyAnswer(String questionId, String answer) {
        UserStorage userStorage = userStorageLazy.get();
        // An empty answer is skipped, so it never overwrites an answer already stored.
        if (!answer.isEmpty()) {
            // The question id is lowercased: "Age" with "30" stores "propertyQuestion_age" = "30".
            String key = String.format("%s_%s", "propertyQuestion", questionId.toLowerCase());
            userStorage.store.putString(key, answer);
        }
    }

    /**
     * The keys of the Map must be Strings or this will throw ClassCastException on runtime
     *
     * @param answersMap Map of the format questionId -> answer;
     */
    public void setPropertyAnswers(AnalyticsEvent.EventParams answersMap) {
        for (Map.Entry<String, Object> entry : answersMap.entrySet()) {
            UserStorage userStorage = userStorageLazy.get();
            // toString on a null value throws NullPointerException. Entries written before such an
            // entry stay stored.
            String answer = entry.getValue().toString();
            String questionId = entry.getKey();
            // Applies the same empty-skip and key rule as setPropertyAnswer to each entry.
            if (!answer.isEmpty()) {
                String key = String.format("%s_%s", "propertyQuestion", questionId.toLowerCase());
                userStorage.store.putString(key, answer);
            }
        }
    }

    /**
     * Subscribe device to live challenge and wait for the result
     *
     * @param challengeId config id of live challenge
     */
    public void subscribeToSolneZo(String challengeId) throws Exception {
        // Parsing the id, subscribing and waiting in CollectionUtils.awaitResult all happen on the
        // caller's thread. Any failure propagates through the throws clause.
        LiveFeed lcConfig = ColorUtils.parse(LiveFeed.class, challengeId);
        CollectionUtils.awaitResult(liveDravoVioManagerLazy.get().subscribe(lcConfig));
    }
}
