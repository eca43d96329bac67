/*
 * Provides typed accessors over a key-value Storage for profile, onboarding, attribution,
 * purchase, survey and daily-coaching data. Most getters pair a fixed key with a default (NOT_SET,
 * null, -1, 0 or false) that is returned when the key is absent. Structured values are built on
 * read: date-times from stored milliseconds, ritual types from enum names, and the last challenge
 * ritual from JSON parsed by the injected mapper. The constructor attaches the given config fetch
 * listener to the store.
 */
package app.storage;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import app.language.NameSupplier;
import remoteconfig.ConfigFetchListener;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Objects;
import java.util.Optional;
import java.util.SortedMap;

import org.joda.time.DateTime;

public final class UserStorage {
    /**
     * Shared default for absent string keys, so callers of those getters receive this value rather
     * than null.
     */
    private static final String NOT_SET = "";

    public final Storage store;
    public final JsonMapper json;
    public final NameSupplier nameSupplier;

    public UserStorage(
            Storage store,
            JsonMapper json,
            ConfigFetchListener configFetchListener,
            NameSupplier nameSupplier) {
        this.store = store;
        this.json = json;
        this.nameSupplier = nameSupplier;

        // Called from the constructor, so the listener is attached before any accessor runs; the
        // call compiles only because ConfigFetchListener is a Storage.Listener.
        registerListener(configFetchListener);
    }

    public void registerListener(Storage.Listener listener) {
        store.addListener(listener);
    }

    public String getUserId() {
        return store.getString("user_id", NOT_SET);
    }

    public void setUserId(String userId) {
        store.putString("user_id", userId);
    }

    /** The signed-in session's token; the sign-out clears it (null). */
    public void setAuthToken(String authToken) {
        store.putString("auth_token", authToken);
    }

    public String getAuthToken() {
        return store.getString("auth_token", null);
    }

    public String getFullName() {
        return store.getString("full_name", NOT_SET);
    }

    public void setFullName(String fullName) {
        store.putString("full_name", fullName);
    }

    /**
     * nameSupplier.get() runs on every call, even when a display name is stored, because the
     * argument is evaluated before getDisplayNameOr runs.
     */
    public String getDisplayName() {
        return getDisplayNameOr(nameSupplier.get());
    }

    public String getDisplayNameOr(String defaultValue) {
        String displayName = store.getString("display_name", NOT_SET);
        // An absent key first reads as NOT_SET; when the check on that value holds, the caller's
        // default is returned instead.
        return b2_2.v0(displayName) ? defaultValue : displayName;
    }

    public void setDisplayName(String displayName) {
        store.putString("display_name", displayName);
    }

    public String getFirstName(String defaultValue) {
        String firstName = store.getString("first_name", NOT_SET);
        return b2_2.v0(firstName) ? defaultValue : firstName;
    }

    public void setFirstName(String firstName) {
        store.putString("first_name", firstName);
    }

    public String getUserSource() {
        return store.getString("user_source", NOT_SET);
    }

    public DateTime getDateTime(String key) {
        // -1 marks absence, so a stored value of exactly -1 (one millisecond before the epoch)
        // also reads as null; any other value becomes a DateTime in the default time zone.
        long value = store.getLong(key, -1);
        return value != -1 ? new DateTime(value) : null;
    }

    public void setDateTime(String key, DateTime dateTime) {
        store.putLong(key, dateTime.getMillis());
    }

    public String getReferrerUtmSource() {
        return store.getString("referrerUtmSource", NOT_SET);
    }

    public String getNetwork() {
        return store.getString("network", NOT_SET);
    }

    public String getCurrentSkillLevelId() {
        // The key is spelled with a capital K; setCurrentSkillLevelId writes the same spelling, so
        // both must change together.
        return store.getString("currentSKillLevelId", NOT_SET);
    }

    /** The skill level the user works on now (a goal accepted); kept where getCurrentSkillLevelId reads it. */
    public void setCurrentSkillLevelId(String skillLevelId) {
        store.putString("currentSKillLevelId", skillLevelId);
    }

    public void setLastUnlockedSkill(SkillLevel skillLevel) {
        // A GOAL level records its goal's uid and title only when a goal is attached; otherwise a
        // content level records its own uid and content title, and any other level writes nothing.
        // The goal keys and content keys are separate, so both records can coexist.
        if (skillLevel.getType() == GoalType.GOAL) {
            SkillGoal skillGoal = skillLevel.getSkillGoal();
            if (skillGoal != null) {
                store.putString("lastUnlockedSkillGoal", skillGoal.getUid());
                store.putString("lastUnlockedSkillGoalTitle", skillGoal.getTitle());
            }
        } else if (skillLevel.isContent()) {
            store.putString("lastUnlockedSkillContent", skillLevel.getUid());
            store.putString("lastUnlockedSkillContentTitle", skillLevel.getContentTitle());
        }
    }

    public boolean isPremium() {
        return store.getBoolean("premium", false);
    }

    public int getFirstAppVersion() {
        return store.getInt("firstAppVersion", 0);
    }

    public DateTime getFirstRunDate() {
        long value = store.getLong("firstrun_date", -1);
        return value != -1 ? new DateTime(value) : null;
    }

    public String getUserMail() {
        return store.getString("user_mail", NOT_SET);
    }

    public boolean isWebSubscriber() {
        return store.getBoolean("web_subscriber", false);
    }

    public String getOnboardingAnswer(String question) {
        // The key is onboarding_question_ plus the lowercased question, so the questions "Age" and
        // "AGE" share the key onboarding_question_age.
        final String key = String.format("%s_%s", "onboarding_question", question.toLowerCase());
        return store.getString(key, null);
    }

    public void setOnboardingAnswer(String answer, String question) {
        // The arguments are answer, then question; an empty answer is ignored and leaves any
        // earlier answer in place rather than clearing it.
        if (!answer.isEmpty()) {
            final String key = String.format("%s_%s", "onboarding_question", question.toLowerCase());
            store.putString(key, answer);
        }
    }

    public void setOnboardingAnswerValue(String value, String question) {
        if (!value.isEmpty()) {
            final String qualTag = "value";
            // The key is the one setOnboardingAnswer uses with _value appended, e.g.
            // onboarding_question_age_value, so an answer and its value are stored side by side.
            final String key = String.format("%s_%s_%s", "onboarding_question", question.toLowerCase(), qualTag);
            store.putString(key, value);
        }
    }

    /** The current skill track's id, which app.migration.PrefsMigration keeps under "SkillManager.currentDravoVio" in this storage. */
    public String getCurrentId() {
        return store.getString(ExperimentStorage.buildKey("SkillManager", "currentDravoVio"), null);
    }

    public String getFirstDravoVioId() {
        return store.getString("firstDravoVioId", null);
    }

    public RitualType getOnboardingTargetRitual() {
        String ritualTypeString = store.getString("onboardingTargetRitual", null);

        // A value for which the check holds falls back to MORNING; any other string must exactly
        // match a RitualType constant name, or valueOf throws IllegalArgumentException.
        if (b2_2.v0(ritualTypeString)) {
            return RitualType.MORNING;
        }

        return RitualType.valueOf(ritualTypeString);
    }

    public ChallengeRitualConfig getLastChallengeRitual() {
        // Returns null both when nothing usable is stored and when parsing fails; parse failures
        // are logged, not thrown.
        try {
            String jsonString = store.getString("lastChallengeRitual", null);
            if (!b2_2.v0(jsonString)) {
                return json.fromJson(jsonString, ChallengeRitualConfig.class);
            }
        } catch (JSONStructureException | JSONValidationException e) {
            Ln.e("UserStorage", e, "Failed to read last challenge ritual from storage");
        }
        return null;
    }

    public SortedMap<String, String> getSortedMap(String prefix) {
        SortedMap<String, String> allWithPrefix = store.getAllWithPrefix(prefix);
        // Maps.transformValues returns a lazy view, so NullToEmptyString is applied each time a
        // value is read rather than once here.
        return Maps.transformValues(allWithPrefix, new NullToEmptyString());
    }

    public String getPropertyQuestion(String question) {
        final String key = String.format("%s_%s", "propertyQuestion", question.toLowerCase());
        return store.getString(key, null);
    }

    public String getLatestPurchasedProduct() {
        // An absent key yields NOT_SET; requireNonNull throws NullPointerException only if the
        // store itself returns null.
        return Objects.requireNonNull(store.getString("latestedPurchasedProduct", NOT_SET));
    }

    public static String dailyCoachingProgressKey(DateTime dateTime, DailyCoachingType dailyCoachingType) {
        // Builds dailyCoachingProgress_<day>_<month>_<year>_<TYPE> with unpadded numbers and a
        // 1-based month, so day 7 of month 11 puts _7_11_ before the year.
        return "dailyCoachingProgress_"
                + dateTime.getDayOfMonth()
                + "_"
                + dateTime.getMonthOfYear()
                + "_"
                + dateTime.getYear()
                + "_"
                + dailyCoachingType.name();
    }

    public void setDailyCoachingProgress(int progress, DateTime dateTime, DailyCoachingType dailyCoachingType) {
        // Keys are matched by their type-name suffix, so after this call only the given day's
        // entry for the type remains, and progress for earlier days is replaced rather than
        // accumulated. An existing entry for the same day is removed and then written again by the
        // final put.
        SortedMap<String, String> allWithPrefix = store.getAllWithPrefix("dailyCoachingProgress_");
        //Remove all previous daily Coaching progress with the same daily coaching type
        for (String entryKey : allWithPrefix.keySet()) {
            if (entryKey.endsWith(dailyCoachingType.name())) {
                store.remove(entryKey);
            }
        }
        store.putInt(dailyCoachingProgressKey(dateTime, dailyCoachingType), progress);
    }

    public DateTime getPremiumSubscriptionDate() {
        return getDateTime("premiumSubscriptionDate");
    }

    // surveys

    public static String surveyKey(String type, String questionId) {
        // Builds survey_<type>_<questionId>; setSurveyAnswer uses the same key both to store an
        // answer and to remove it.
        return "survey_" + type + "_" + questionId;
    }

    public void setSurveyAnswer(
            String answerId,
            String type,
            String questionId) {
        // When the check on answerId holds, the answer is stored; otherwise any earlier answer to
        // that question is removed rather than kept.
        if (b2_2.t0(answerId)) {
            store.putString(surveyKey(type, questionId), answerId);
        } else {
            store.remove(surveyKey(type, questionId));
        }
    }

    public abstract static class Identifiers {

        public abstract Optional<String> firstId();

        public abstract Optional<String> secondId();
    }

    public ImmutableMap getAttributionParams() {
        // Reads eight attribution keys, each defaulting to NOT_SET; network is the same key
        // getNetwork reads. ImmutableMap keeps this insertion order and rejects null values at
        // put.
        return ImmutableMap.builder()
                .put("trackerToken", store.getString("trackerToken", NOT_SET))
                .put("trackerName", store.getString("trackerName", NOT_SET))
                .put("network", store.getString("network", NOT_SET))
                .put("campaign", store.getString("campaign", NOT_SET))
                .put("adgroup", store.getString("adgroup", NOT_SET))
                .put("creative", store.getString("creative", NOT_SET))
                .put("clickLabel", store.getString("clickLabel", NOT_SET))
                .put("adid", store.getString("adid", NOT_SET))
                .build();
    }
}
