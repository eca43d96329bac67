/*
 * Gathers user, device, subscription, referral and app-state values from many injected stores into
 * one TraitMap for analytics. UserTraitsBuilder holds the stores and the chunking helper, while
 * the inner TraitsCollector owns the map and fills it when collectTraits runs its add methods in a
 * fixed order. Larger property groups go through sendChunkedTraits, which turns each property into
 * a key=value string and stores the strings as size-bounded chunks under the group's name. Every
 * write lands in the same map, so the call order in collectTraits is the order of writes.
 */
package app.analytics;

import android.support.v4.media.session.f_2;

import androidx.compose.ui.platform.b2_2;

import app.auth.UserAuthManager;
import app.circles.JoinedCirclesStorage;
import app.database.StateHelpers;
import app.language.DaysSinceOnboarding;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.language.WatchStore;
import app.repository.AlarmStore;
import app.repository.GoldenTriangleStore;
import app.repository.PlanProgress;
import app.repository.RitualRepository;
import app.storage.BooleanPreference;
import app.storage.MiriVexStorage;
import app.storage.StorageDependencies;
import app.storage.UserStorage;
import app.timing.ZoneInfo;

import migration.AffectedUsersMigration;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;
import co.sylavik.shared.util.TraitMap;


import holdout.PrefsWrapper;

import format.DateFormat;

import mapper.BaseRemoteMapper;

import traits.SessionTraits;
import traits.UserIdentityTraits;
import traits.UserProfileTraits;

import remoteconfig.AppComponent;

import app.time.Clock2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.joda.time.DateTime;

/**
 * Holds the fifteen stores that TraitsCollector reads; each is public final and set once in the
 * constructor.
 */
public final class UserTraitsBuilder {

    public final UserStorage userProfile;
    public final MiriVexStorage sessionStore;
    public final StorageDependencies referrerStore;
    public final OnboardingState deviceInfo;
    public final DaysSinceOnboarding dayOfUseTracker;
    public final WatchStore watchStore;
    public final TraitsSource subscriptionState;
    public final GoldenTriangleStore goldenTriangleStore;
    public final UserAuthManager loginState;
    public final JoinedCirclesStorage circleStore;
    public final AppComponent remoteConfigCache;
    public final PrefsWrapper holdoutStore;
    public final LanguageSelector localeProvider;
    public final BooleanPreference localStore;
    public final PlanProgress streakStore;

    public UserTraitsBuilder(UserStorage userProfile,
                      MiriVexStorage sessionStore,
                      StorageDependencies referrerStore,
                      OnboardingState deviceInfo,
                      DaysSinceOnboarding dayOfUseTracker,
                      WatchStore watchStore,
                      TraitsSource subscriptionState,
                      GoldenTriangleStore goldenTriangleStore,
                      UserAuthManager loginState,
                      JoinedCirclesStorage circleStore,
                      AppComponent remoteConfigCache,
                      PrefsWrapper holdoutStore,
                      LanguageSelector localeProvider,
                      BooleanPreference localStore,
                      PlanProgress streakStore) {
        this.userProfile = userProfile;
        this.sessionStore = sessionStore;
        this.referrerStore = referrerStore;
        this.deviceInfo = deviceInfo;
        this.dayOfUseTracker = dayOfUseTracker;
        this.watchStore = watchStore;
        this.subscriptionState = subscriptionState;
        this.goldenTriangleStore = goldenTriangleStore;
        this.loginState = loginState;
        this.circleStore = circleStore;
        this.remoteConfigCache = remoteConfigCache;
        this.holdoutStore = holdoutStore;
        this.localeProvider = localeProvider;
        this.localStore = localStore;
        this.streakStore = streakStore;
    }

    /**
     * Splits the formatted properties into chunks of less than 1024 characters,
     * truncating once 10000 characters are reached in total.
     */
    public final void sendChunkedTraits(BaseRemoteMapper userEnvironment, TraitMap result) {
        // The assertion expects a background thread, so callers must run this work off the main
        // thread.
        RuntimeAssert.assertInBackground();

        // Format each property of the user environment as a string.
        Stream<? extends Map.Entry<?, ?>> entries = f_2.g(2, userEnvironment.getProperties().entrySet().stream());
        List<String> queryTags = entries
                .map(env -> env.getKey() + "=" + env.getValue())
                .collect(Collectors.toList());

        List<List<String>> traits = new ArrayList<>();
        List<String> currentTag = new ArrayList<>();
        String key = userEnvironment.getName();
        // Both budgets count only the lengths of the key=value strings, with no separator
        // included.
        int characterLimit = 1024;
        int maxLimit = 10000;
        int currentCharacters = 0;
        int totalNumberOfCharacters = 0;

        // Build chunks of formatted properties.
        for (String query : queryTags) {
            // Adding before testing means the string that crosses 1024 opens the next chunk: with
            // lengths 600, 500 and 300, the second string gives 1100, closes chunk [first], resets
            // the count to 500, and the third brings it to 800, giving [[first], [second, third]].
            currentCharacters += query.length();

            if (currentCharacters >= characterLimit) {
                currentCharacters = query.length();
                traits.add(currentTag);
                currentTag = new ArrayList<>();
            }

            totalNumberOfCharacters += query.length();

            // Once the running total passes 10000, the crossing string and all later ones are
            // dropped; strings already in currentTag are still kept by the add after the loop.
            if (totalNumberOfCharacters > maxLimit) {
                Ln.wtf("TraitsBuilder", "%s property exceeded %d char and will be truncated", key, maxLimit);
                break;
            }

            currentTag.add(query);
        }

        // Stores the last, still open chunk, which is empty when there were no properties at all.
        traits.add(currentTag);

        if (CollectionUtils.isNotEmpty(traits)) {
            // As in every put here, the value comes first and the key second; the key is the
            // environment's name.
            result.put(traits, key);
        }
    }

    /**
     * Collects all user-scoped traits.
     */
    public final class TraitsCollector {

        /**
         * The collector is an inner class, so it reads the outer builder's stores directly and can
         * only be created from a UserTraitsBuilder instance; this map is its single output.
         */
        public final TraitMap traits = new TraitMap();

        /**
         * Order matters: addUserTraits calls deviceInfo.initOnboardingState before addDeviceTraits
         * reads getOnboardingTraits. The remote config version goes in last, and only when the
         * stored rcVersion passes the b2_2.t0 check.
         */
        public final void collectTraits() {
            addIdentityTraits();
            addUserTraits();
            addDeviceTraits();
            sendChunkedTraits(new SessionTraits(sessionStore), this.traits);
            sendChunkedTraits(new UserProfileTraits(userProfile), this.traits);
            sendChunkedTraits(new UserIdentityTraits(userProfile), this.traits);
            addDbInitTraits();
            traits.putAll(userProfile.getAttributionParams());
            addReferrerTraits();
            String remoteConfigVersion = userProfile.store.getString("rcVersion", "");
            if (b2_2.t0(remoteConfigVersion)) {
                traits.put(remoteConfigVersion, "remoteConfigVersion");
            }
        }

        public final void addDbInitTraits() {
            // Both language values are put even when nothing is stored, in which case the empty
            // default is sent.
            String appLocaleLanguageDuringDbInit = referrerStore.storage.getString("dbInit_appLanguage", "");
            traits.put(appLocaleLanguageDuringDbInit, "appLocaleLanguageDuringDbInit");
            String deviceLocaleLanguageDuringDbInit = referrerStore.storage.getString("dbInit_deviceLanguage", "");
            traits.put(deviceLocaleLanguageDuringDbInit, "deviceLocaleLanguageDuringDbInit");

            String contentUrlsRawFormat = referrerStore.storage.getString("contentUrls", "");
            String contentUrls = "";
            // A raw value a,b is wrapped as {a,b}; when the check fails the empty string is still
            // put, so contentUrls is always present.
            if (b2_2.t0(contentUrlsRawFormat)) {
                contentUrls = StateHelpers.concat3("{", contentUrlsRawFormat, "}");
            }
            traits.put(contentUrls, "contentUrls");
        }

        public final void addDeviceTraits() {
            TraitMap onboardingTraits = deviceInfo.getOnboardingTraits();
            traits.putAll(onboardingTraits);

            traits.putAll(subscriptionState.getTraits());

            ZoneInfo zone = Clock2.getInstance().getZone();
            traits.put(zone.zoneId, "timezone");
            traits.put(zone.getOffset(null), "timezoneOffset");

            String hash = deviceInfo.getAppSignatureHash();
            // An empty hash adds no key.
            if (!hash.isEmpty()) {
                traits.put(hash, "appSignatureHash");
            }

            // The device and advertising IDs are added only while the migration reports enabled,
            // and each only when its Optional holds a value.
            if (AffectedUsersMigration.isEnabled()) {
                deviceInfo.getOptionalDeviceId().ifPresent(v -> traits.put(v, "deviceId"));
                deviceInfo.getOptionalAdvertisingId().ifPresent(v -> traits.put(v, "advertisingId"));
            }

            // run() is called on every collection, before watchEnabled is read, whether or not
            // isEnabled was true above.
            AffectedUsersMigration.run();
            if (AffectedUsersMigration.watchEnabled) {
                final WatchStore watchStoreLocal = watchStore;
                // Each refresh comes right before its matching read, so all three flags reflect
                // state refreshed during this collection.
                watchStoreLocal.refreshOwnerState();
                traits.put(watchStoreLocal.isWatchOwner(), "isWatchOwner");
                watchStoreLocal.refreshWatchAppState();
                traits.put(watchStoreLocal.hasWatchAppInstalled(), "hasWatchAppInstalled");
                watchStoreLocal.refreshComplicationState();
                traits.put(watchStoreLocal.hasComplicationEnabled(), "hasComplicationEnabled");
            }
        }

        public final void addReferrerTraits() {
            String networkTrait = userProfile.store.getString("facebookReferrerPublisherPlatform", null);
            // The referral keys are written only when the stored platform passes this check; null
            // is the default when nothing is stored.
            if (!b2_2.v0(networkTrait)) {
                String platform = networkTrait.toLowerCase(Locale.ROOT);
                // The checks run in this order, so a value containing both instagram and facebook
                // maps to Instagram Installs, and a value matching none keeps its stored text and
                // case.
                if (platform.contains("instagram")) {
                    networkTrait = "Instagram Installs";
                } else if (platform.contains("facebook")) {
                    networkTrait = "Facebook Installs";
                } else if (platform.contains("audience")) {
                    networkTrait = "Audience Network";
                }
                String adgroupName = userProfile.store.getString("facebookReferrerAdgroupName", null);
                // A missing name and id give " (0)", and name Spring with id 42 gives "Spring
                // (42)"; the campaign string follows the same format.
                String adgroup = String.format("%s (%s)", (adgroupName == null ? "" : adgroupName).trim(),
                        userProfile.store.getLong("facebookReferrerAdgroupId", 0L));
                String campaignName = userProfile.store.getString("facebookReferrerCampaignName", null);
                String campaign = String.format("%s (%s)", (campaignName != null ? campaignName : "").trim(),
                        userProfile.store.getLong("facebookReferrerCampaignId", 0L));
                traits.put(networkTrait, "network");
                traits.put(adgroup, "adGroup");
                traits.put(campaign, "campaign");
            }
        }

        public final void addUserTraits() {
            String skillLevel = userProfile.getCurrentSkillLevelId();

            traits.put(userProfile.isPremium(), "isPremium");

            // Gift premium is true whenever the key exists, whatever value it holds.
            traits.put(userProfile.store.contains("gift_premium_valid_until"), "isGiftPremium");
            traits.put(userProfile.isWebSubscriber(), "isWebSubscriber");
            traits.put(b2_2.v0(userProfile.store.getString("campaign", null)), "isOrganic");

            // resolveLocale is called once per trait, and toUpperCase with no argument uses the
            // default locale.
            traits.put(localeProvider.resolveLocale().getLanguage().toUpperCase(), "appLocaleLanguage");
            traits.put(localeProvider.resolveLocale().getCountry().toUpperCase(), "appLocaleCountry");
            traits.put(userProfile.getFirstAppVersion(), "firstAppVersion");
            traits.put(localStore.getValue(), "isOnboardingCompleted");

            // init onboarding state
            deviceInfo.initOnboardingState();

            String gender = userProfile.store.getString("gender", "");
            if (!b2_2.v0(gender)) {
                traits.put(gender.toUpperCase(), "gender");
            }
            // 0 is the default for an absent year, so a stored 0 also adds nothing.
            int birthYear = userProfile.store.getInt("birthyear", 0);
            if (birthYear != 0) {
                traits.put(birthYear, "birthYear");
            }

            String email = userProfile.getUserMail();
            if (b2_2.t0(email)) {
                // Only the element at index 1 of the split is used, so an email that yields fewer
                // than two parts adds no domain trait.
                List<String> split = r80.p_2.a("@").c(email);
                if (split.size() > 1) {
                    String emailDomain = split.get(1);
                    traits.put(emailDomain, "emailDomain");
                }
            }

            String source = userProfile.getUserSource();
            if (!b2_2.v0(source)) {
                traits.put(source, "source");
            }

            traits.put(dayOfUseTracker.daysSinceOnboardingComplete(), "dayOfUse");

            // User options
            traits.put(userProfile.store.getBoolean("shouldSendEmails", true), "shouldSendEmails");

            if (!b2_2.v0(userProfile.getLatestPurchasedProduct())) {
                traits.put(userProfile.getLatestPurchasedProduct(), "SubscriptionCurrentProductId");
            }
            // This block and the next both write SubscriptionInitialProductId, so when both keys
            // are stored the initialPurchasedProduct value is written last.
            if (userProfile.store.getString("oldPurchasedProduct", null) != null) {
                traits.put(userProfile.store.getString("oldPurchasedProduct", null), "SubscriptionInitialProductId");
            }

            if (userProfile.store.getString("initialPurchasedProduct", null) != null) {
                traits.put(userProfile.store.getString("initialPurchasedProduct", null), "SubscriptionInitialProductId");
            }

            traits.put(userProfile.store.getInt("currentDravoVioCardsNumber", 0), "cardsCount");

            if (!b2_2.v0(userProfile.store.getString("onboardingId", ""))) {
                traits.put(userProfile.store.getString("onboardingId", ""), "onboardingId");
            }

            if (!b2_2.v0(userProfile.store.getString("onboardingManagerConfigId", ""))) {
                traits.put(userProfile.store.getString("onboardingManagerConfigId", ""), "onboardingManagerConfigId");
            }

            // Entries stored with the "ua_" prefix are sent in lower camel case without the prefix.
            java.util.SortedMap uaMap = userProfile.getSortedMap("ua_");
            if (uaMap.size() != 0) {
                Iterator iterator = uaMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // For example, a stored key ua_first_goal is sent as firstGoal.
                    String key = r80.d_2.b("ua_").h((CharSequence) entry.getKey());
                    r80.c_2 caseFormat = r80.c_2.LOWER_UNDERSCORE;
                    if (r80.c_2.LOWER_CAMEL != caseFormat) {
                        key = caseFormat.b(r80.c_2.LOWER_CAMEL, key);
                    }
                    traits.put(entry.getValue(), key);
                }
            }

            // Hour and minute are always put with 0 as the default, so a stored midnight looks the
            // same as a missing value.
            traits.put(userProfile.store.getInt("onboardingHour", 0), "onboardingHour");
            traits.put(userProfile.store.getInt("onboardingMinute", 0), "onboardingMinute");

            if (b2_2.t0(userProfile.store.getString("senseOfProgressId", null))) {
                traits.put(userProfile.store.getString("senseOfProgressId", null), "senseOfProgressId");
            }
            if (b2_2.t0(userProfile.store.getString("challengeSenseOfProgressId", null))) {
                traits.put(userProfile.store.getString("challengeSenseOfProgressId", null), "challengeSenseOfProgressId");
            }

            // -1 marks an absent count, so a stored 0 is still sent.
            if (userProfile.store.getInt("habitCountFirstDay", -1) != -1) {
                traits.put(userProfile.store.getInt("habitCountFirstDay", -1), "habitCountFirstDay");
            }

            // The referrer and UTM values are always put, with an empty string when absent; the
            // source value comes from getReferrerUtmSource rather than a direct key read.
            traits.put(userProfile.store.getString("referrer", ""), "referrer");
            traits.put(userProfile.store.getString("referrerUtmCampaign", ""), "referrerUtmCampaign");
            traits.put(userProfile.getReferrerUtmSource(), "referrerUtmSource");
            traits.put(userProfile.store.getString("referrerUtmMedium", ""), "referrerUtmMedium");
            traits.put(userProfile.store.getString("referrerUtmTerm", ""), "referrerUtmTerm");
            traits.put(userProfile.store.getString("referrerUtmContent", ""), "referrerUtmContent");

            // The set is copied into a new ArrayList before it is put, and it is left out when
            // empty.
            Set<String> receivedPushIds = userProfile.store.getStringSet("receivedPushIds", new HashSet<>());
            if (!receivedPushIds.isEmpty()) {
                traits.put(new ArrayList<>(receivedPushIds), "receivedPushIds");
            }

            // Add current skill-level id
            if (!b2_2.v0(skillLevel)) {
                traits.put(skillLevel, "currentSkillLevelId");
            }
            if (!b2_2.v0(userProfile.store.getString("lastJourneyStarted", ""))) {
                traits.put(userProfile.store.getString("lastJourneyStarted", ""), "lastJourneyStarted");
            }
            if (!b2_2.v0(userProfile.store.getString("challengePicture", ""))) {
                traits.put(userProfile.store.getString("challengePicture", ""), "challengePicture");
            }

            // The date is read twice, once for the null check and once for formatting with
            // DateFormat.DATE_TIME.
            if (userProfile.getDateTime("lastJourneyStartedDate") != null) {
                DateTime dateTime = userProfile.getDateTime("lastJourneyStartedDate");
                traits.put(DateFormat.DATE_TIME.format(dateTime), "lastJourneyStartedDate");
            }

            if (!b2_2.v0(userProfile.store.getString("firstSeenDay", null))) {
                traits.put(userProfile.store.getString("firstSeenDay", null), "firstSeenDay");
            }

            if (!b2_2.v0(userProfile.store.getString("onboardingCompleteDay", null))) {
                traits.put(userProfile.store.getString("onboardingCompleteDay", null), "onboardingCompleteDay");
            }

            // The flag starts true, so a user with no custom rituals counts as activated; the
            // first custom ritual without an active alarm sets it false and ends the scan.
            boolean goldenTriangleActivated = true;

            GoldenTriangleStore gt = goldenTriangleStore;
            final RitualRepository rituals = gt.getRituals();
            final AlarmStore alarms = gt.getAlarms();

            for (Ritual ritual : rituals.findCustom()) {
                if (!alarms.hasActiveAlarm(ritual)) {
                    goldenTriangleActivated = false;
                    break;
                }
            }

            traits.put(goldenTriangleActivated, "goldenTriangleActivated");

            // A firstrun_date of 0 means it is unknown, and each delta is then -1. With a first
            // run at 1000 and a last fetch at 5000, the delta is 4000, in the same units as both
            // stored values. A fetch time of 0 leaves the trait out.
            long firstRunDate = userProfile.store.getLong("firstrun_date", 0L);
            long lastSecondaryFetchDelta;
            long lastSecondaryFetchTime = remoteConfigCache.remoteConfigHolder.get().getLastFetchTime();
            if (lastSecondaryFetchTime != 0) {
                lastSecondaryFetchDelta = firstRunDate == 0 ? -1 : lastSecondaryFetchTime - firstRunDate;
                traits.put(lastSecondaryFetchDelta, "lastSecondaryRcFetchSinceInstall");
            }
            long lastHoldoutFetchTime = remoteConfigCache.holdoutRemoteConfigLazy.get().getLastFetchTime();
            if (lastHoldoutFetchTime != 0) {
                long lastHoldoutFetchDelta = firstRunDate == 0 ? -1 : lastHoldoutFetchTime - firstRunDate;
                traits.put(lastHoldoutFetchDelta, "lastHoldoutRcFetchSinceInstall");
            }

            UserAuthManager loginState = UserTraitsBuilder.this.loginState;
            traits.put(loginState.hasPendingPhotoUpload(), "isProfileCreated");
            traits.put(loginState.isLoggedIn(), "isLoggedIn");

            List<String> ids = circleStore.getIds();
            // A null list adds neither key, an empty list gives 0 and an empty string, and ids a
            // and b give 2 and "a,b".
            if (ids != null) {
                traits.put(ids.size(), "nbCircleFollowed");
                String circlesFollowed = ids.stream().collect(Collectors.joining(","));
                traits.put(circlesFollowed, "circlesFollowed");
            }

            if (userProfile.store.getSalesSuccessProbability() != -1) {
                traits.put(userProfile.store.getSalesSuccessProbability(), "salesSuccessProbability");
            }
            if (userProfile.store.getInt("conversionValueMax", -1) != -1) {
                traits.put(userProfile.store.getInt("conversionValueMax", -1), "conversionValueMax");
            }

            PrefsWrapper prefsWrapper = holdoutStore;
            // The holdout group comes from the holdout prefs under holdout_key, not from
            // userProfile.store.
            String holdoutGroup = prefsWrapper.prefs.getString("holdout_key", null);
            if (b2_2.t0(holdoutGroup)) {
                traits.put(holdoutGroup, "holdoutGroup");
            }

            int coreStreak = streakStore.getIndex();
            traits.put(coreStreak, "coreStreakCount");
        }

        /**
         * Each identity value is added only when the negated b2_2.v0 check passes, so absent ones
         * leave no key; this is the same email that addUserTraits splits to get emailDomain.
         */
        public final void addIdentityTraits() {
            String userMail = userProfile.getUserMail();
            if (!b2_2.v0(userMail)) {
                traits.put(userMail, "email");
            }

            String fullName = userProfile.getFullName();
            if (!b2_2.v0(fullName)) {
                traits.put(fullName, "name");
            }

            String displayName = userProfile.getDisplayName();
            if (!b2_2.v0(displayName)) {
                traits.put(displayName, "displayName");
            }

            String birthday = userProfile.store.getString("birthday", "");
            if (!b2_2.v0(birthday)) {
                traits.put(birthday, "birthday");
            }
        }
    }
}
