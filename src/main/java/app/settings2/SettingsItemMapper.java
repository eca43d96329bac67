/*
 * Builds the rows of the settings screen from a remote settings config, filling each row's text
 * and state from the user, auth, billing, alarm, language and toggle-preference collaborators
 * injected into the constructor. Subscription data is resolved asynchronously through Task2
 * chains: getSubscriptionSection decides whether a subscription row applies, and findSubscription
 * parses the "subscription_configuration" remote value into a SubscriptionInfo. buildSection then
 * walks the configured sections, turns each configured item into a row through createItem, and
 * drops the nulls that createItem returns for rows that do not apply. Other than the injected
 * final fields, there is no shared state, so each call reads the current preference and user
 * values afresh.
 */
package app.settings2;

import androidx.compose.ui.platform.b2_2;

import app.auth.UserAuthManager;
import app.coaching.strings.StringProvider;
import app.config.remote.RemoteConfigProvider;
import app.dailycheck2.DailyCheckHost;
import app.language.LanguageModel;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.analytics.MappingFunction;
import migration.AffectedUsersMigration;
import app.purchase.SubscriptionBillingApi;
import app.repository.AlarmStore;
import app.repository.RitualRepository;
import app.settings3.SettingItem;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import app.task.Task2;
import app.ui.items.AboutItem;
import app.ui.items.AdvancedSettings;
import app.ui.items.AlarmHeadsItem;
import app.ui.items.AlarmSavingMode;
import app.ui.items.AlarmSoundItem;
import app.ui.items.BackgroundEffectsItem;
import app.ui.items.CreateBackupItem;
import app.ui.items.DeleteAccount;
import app.ui.items.DisplayName;
import app.ui.items.Facebook;
import app.ui.items.HabitHeads;
import app.ui.items.Instagram;
import app.ui.items.JoinCommunity;
import app.ui.items.Language;
import app.ui.items.ManageSubscription;
import app.ui.items.NotificationAuthorization;
import app.ui.items.NotificationPermission;
import app.ui.items.NotificationSound;
import app.ui.items.QA;
import app.ui.items.Rate;
import app.ui.items.RestoreBackup;
import app.ui.items.RestorePurchase;
import app.ui.items.RitualAlarm;
import app.ui.items.SettingsItem;
import app.ui.items.SettingsSections;
import app.ui.items.SignIn;
import app.ui.items.SignOut;
import app.ui.items.SoundEffect;
import app.ui.items.SubscriptionInfo;
import app.ui.items.Twitter;
import app.ui.items.UpgradeSubscription;
import app.ui.items.VibrateItem;
import app.ui.items.VoiceCoachItem;
import app.ui.items.YouTubeItem;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.ManageSubscriptionConfig;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.mvp.setting.data.model.SettingsConfigJson;
import co.sylavik.shared.mvp.setting.data.model.SettingsSectionConfigJson;
import co.sylavik.shared.mvp.setting.data.model.SettingsSectionItemJson;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

/**
 * Acts as the settings.SettingsRepository; getConfig is that interface's override, and the
 * remaining public methods are used to assemble settings rows.
 */
public final class SettingsItemMapper implements settings.SettingsRepository {
    public final StringProvider strings;
    public final UserStorage user;
    public final UserAuthManager userState;
    public final DailyCheckHost clock;
    /**
     * Source of the settings layout config that getConfig unwraps and that findSectionLabel
     * searches for labels.
     */
    public final SettingsRemoteConfig configRepository;
    /**
     * General remote config, read only by findSubscription for its "subscription_configuration"
     * value.
     */
    public final RemoteConfigProvider configProvider;
    public final AlarmStore alarmFilter;
    public final RitualRepository alarmRepository;
    public final PurchaseManager billingManager;
    /**
     * Only used to test whether the user's latest purchased product is a lifetime SKU, which
     * suppresses the subscription section.
     */
    public final SubscriptionBillingApi stringChecker;
    public final LanguageSelector localeProvider;
    public final BooleanPreference notificationSoundToggle;

    public final BooleanPreference soundEffectsToggle;
    public final BooleanPreference backgroundEffectsToggle;
    public final BooleanPreference alarmSoundToggle;
    public final BooleanPreference alarmHeadsToggle;
    public final BooleanPreference vibrateToggle;
    public final BooleanPreference voiceCoachToggle;
    public final BooleanPreference habitHeadsToggle;
    public final boolean enabled;
    /**
     * Read for isAlarmHeadsAvailable in ALARM_HEADS and hasNotificationsEnabled in the
     * non-affected branch of TURN_ON_NOTIFICATIONS.
     */
    public final OnboardingState alarmsSettings;

    /**
     * Stores every collaborator as given, with no null checks, so a missing dependency only
     * surfaces when a row or task that reads it is built.
     */
    public SettingsItemMapper(SettingsRemoteConfig configRepository,
                       StringProvider strings,
                       UserStorage user,
                       UserAuthManager userState,
                       DailyCheckHost clock,
                       PurchaseManager billingManager,
                       RemoteConfigProvider configProvider,
                       SubscriptionBillingApi stringChecker,
                       RitualRepository alarmRepository,
                       AlarmStore alarmFilter,
                       boolean enabled,
                       BooleanPreference notificationSoundToggle,
                       BooleanPreference soundEffectsToggle,
                       BooleanPreference backgroundEffectsToggle,
                       BooleanPreference alarmSoundToggle,
                       BooleanPreference alarmHeadsToggle,
                       BooleanPreference vibrateToggle,
                       BooleanPreference voiceCoachToggle,
                       BooleanPreference habitHeadsToggle,
                       OnboardingState alarmsSettings,
                       LanguageSelector localeProvider) {
        this.configRepository = configRepository;
        this.strings = strings;
        this.user = user;
        this.userState = userState;
        this.clock = clock;
        this.billingManager = billingManager;
        this.configProvider = configProvider;
        this.stringChecker = stringChecker;
        this.alarmRepository = alarmRepository;
        this.alarmFilter = alarmFilter;
        this.enabled = enabled;
        this.notificationSoundToggle = notificationSoundToggle;
        this.soundEffectsToggle = soundEffectsToggle;
        this.backgroundEffectsToggle = backgroundEffectsToggle;
        this.alarmSoundToggle = alarmSoundToggle;
        this.alarmHeadsToggle = alarmHeadsToggle;
        this.vibrateToggle = vibrateToggle;
        this.voiceCoachToggle = voiceCoachToggle;
        this.habitHeadsToggle = habitHeadsToggle;
        this.alarmsSettings = alarmsSettings;
        this.localeProvider = localeProvider;
    }

    /**
     * Resolves to an empty Optional unless the user is premium and the latest purchase is not a
     * lifetime SKU. For example, a premium user on a lifetime product gets empty without any
     * config fetch, while a premium subscriber on a recurring product reaches findSubscription.
     */
    public final Task2<Optional<SubscriptionInfo>> getSubscriptionSection() {
        final boolean shouldLoadSubscriptionSection = user.isPremium()
            && !stringChecker.isLifetimeSku(user.getLatestPurchasedProduct());

        if (!shouldLoadSubscriptionSection) {
            return Task2.forResult(Optional.<SubscriptionInfo>empty());
        }

        // Web subscribers skip the billing product load. They get a subscription lookup only while
        // the stored "can_manage_subscription" flag is true, and it defaults to true when it has
        // never been written.
        if (user.isWebSubscriber()) {
            if (user.store.getBoolean("can_manage_subscription", true)) {
                return findSubscription(null);
            }
            return Task2.forResult(Optional.empty());
        }

        final Task2<Optional<String>> productsTask;
        if (user.isWebSubscriber()) {
            productsTask = Task2.forResult(Optional.empty());
        } else {
            // The store's products are loaded before the config lookup, but the loaded result is
            // replaced by an empty Optional, so findSubscription receives a null product id on
            // this path too.
            productsTask = billingManager.loadAvailableProducts()
                .map(task -> Optional.<String>empty());
        }

        // continueWithTask flattens the nested task, so the caller waits for both the product load
        // and the remote config fetch before getting the Optional.
        return productsTask.continueWithTask(task -> findSubscription(task.getResult().orElse(null)));
    }

    /**
     * Produces the groups in config order, with an optional leading QA group. Each configured
     * section becomes one group of the rows createItem built for it. For example, a section
     * listing only MANAGE_SUBSCRIPTION and DELETE_ACCOUNT, for a signed-out user with null
     * subscriptionInfo, yields two nulls, and that section is left out entirely.
     */
    public final SettingsSections buildSection(NotificationPermission notificationPermission,
                                                 SettingsSectionConfigJson configJson,
                                                 boolean showQa,
                                                 SubscriptionInfo subscriptionInfo,
                                                 boolean isBackupInProgress,
                                                 boolean isRestoreInProgress) {
        List<List<SettingsItem>> groups = new ArrayList<>();
        // The QA row sits in a group of its own, ahead of every configured section.
        if (showQa) {
            groups.add(Collections.singletonList(new QA()));
        }
        for (SettingsSectionConfigJson.Sections sectionsJson : configJson.getSections()) {
            List<SettingsItem> section = new ArrayList<>();
            // Items keep their config order. Rows that createItem declines are filtered out here
            // instead of being added as null entries.
            sectionsJson.getItems().stream()
                .map(i -> createItem(i, subscriptionInfo, notificationPermission, isBackupInProgress, isRestoreInProgress))
                .filter(Objects::nonNull)
                .forEach(section::add);

            // Empty groups are skipped so the view never receives a section without rows.
            if (!section.isEmpty()) {
                groups.add(section);
            }
        }
        return new SettingsSections(groups);
    }

    /**
     * Reads the settings remote config, which SettingsRemoteConfig parses. If it is absent the
     * result is null, which is why findSectionLabel wraps the result in Optional.ofNullable.
     */
    @Override
    public final Task2<SettingsConfigJson> getConfig() {
        return configRepository.getConfigAsync()
            .continueWith(task -> task.getResult().orElse(null));
    }

    /**
     * Fetches the general remote config and reads its "subscription_configuration" string. When
     * b2_2.t0 rejects that string, the result is empty. Otherwise the JSON is parsed with Gson
     * into a ManageSubscriptionConfig and mapped through a MappingFunction that is given this
     * mapper and the product id.
     */
    public final Task2<Optional<SubscriptionInfo>> findSubscription(String productId) {
        return configProvider.getConfigAsync()
            .continueWith(task -> {
                final String json = task.getResult().getValue("subscription_configuration");
                if (!b2_2.t0(json)) {
                    return Optional.<SubscriptionInfo>empty();
                }
                // Gson throws a JsonSyntaxException on malformed JSON, and that exception is
                // raised inside this continuation rather than turned into an empty result.
                final ManageSubscriptionConfig subscriptionConfig = new Gson()
                    .fromJson(json, ManageSubscriptionConfig.class);
                // ofNullable guards against Gson yielding null for the parsed config, in which
                // case the mapping is skipped and the result is empty.
                return Optional.ofNullable(subscriptionConfig).map(new MappingFunction(4, this, productId));
            });
    }

    /**
     * Chains three continuations on getConfig: a null config becomes an empty Optional, a present
     * config is asked for the label of itemType, and the last step passes that Optional through
     * unchanged.
     */
    public final Task2<Optional<String>> findSectionLabel(SettingItem itemType) {
        return getConfig()
            .continueWith(task -> Optional.ofNullable(task.getResult()))
            .continueWith(task -> task.getResult()
                .flatMap(settingsConfigJson -> settingsConfigJson.findLabel(itemType)))
            .continueWith(task -> task.getResult());
    }


    /**
     * Maps one configured item to its row. For most types, the config's title, header or footer is
     * used when b2_2.t0 accepts it, and a string resource is used otherwise. Null means the row is
     * omitted; this happens for LANGUAGE with fewer than two languages, MANAGE_SUBSCRIPTION or
     * UPGRADE_SUBSCRIPTION without usable subscription data, DELETE_ACCOUNT when signed out,
     * TURN_ON_NOTIFICATIONS for affected users who already granted permission, and any unhandled
     * type.
     */
    public final SettingsItem createItem(SettingsSectionItemJson configItem,
                                    SubscriptionInfo subscriptionInfo,
                                    NotificationPermission notificationPermission,
                                    boolean isBackupInProgress,
                                    boolean isRestoreInProgress) {
        // Only the AUTHORIZED state counts. Any other NotificationPermission value, including
        // DENIED, is treated as unauthorized by NOTIFICATION_SOUND and ALARM_SOUND.
        final boolean isAuthorized = notificationPermission == NotificationPermission.AUTHORIZED;
        switch (configItem.getType()) {
            case VIBRATE: {
                final String defaultTitle = strings.getString("pref_title_vibrate");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                // Each toggle row reads the preference's current value at build time, so
                // rebuilding the sections is what reflects a change.
                final boolean value = vibrateToggle.getValue();
                return new VibrateItem(title, value);
            }
            case SOUND_EFFECT: {
                final String defaultTitle = strings.getString("pref_sound_effects");
                final String defaultSummary = strings.getString("pref_sound_effects_summary");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                final String summary = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultSummary;

                final boolean value = this.soundEffectsToggle.getValue();
                return new SoundEffect(title, summary, value);
            }
            case NOTIFICATION_SOUND: {
                final String defaultTitle = strings.getString("pref_notification_sound");
                final String defaultSummary = strings.getString("pref_notification_sound_summary");

                final String header;
                // Without notification authorization the header is forced to an empty string, even
                // when the config provides one.
                if (isAuthorized) {
                    header = b2_2.t0(configItem.getHeader())
                        ? configItem.getHeader()
                        : strings.getString("pref_header_notifications");
                } else {
                    header = "";
                }

                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                final String summary = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultSummary;

                final boolean value = this.notificationSoundToggle.getValue();
                return new NotificationSound(title, header, summary, value, isAuthorized);
            }
            case ALARM_SOUND: {
                final String defaultTitle = strings.getString("pref_title_alarm_sound");
                final String defaultCategory = strings.getString("pref_header_alarms");
                final String defaultSummary = strings.getString("pref_title_alarm_sound_summary");

                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                final String header = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultCategory;
                final String summary = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultSummary;

                final boolean value = alarmSoundToggle.getValue();
                // Unlike NOTIFICATION_SOUND, the alarm sound header is filled regardless of
                // authorization; the authorization flag is passed to the row alongside it.
                return new AlarmSoundItem(title, header, summary, value, isAuthorized);
            }
            case BACKGROUND_MUSIC: {
                final String defaultTitle = strings.getString("pref_background_effects");
                final String defaultSummary = strings.getString("pref_background_effects_summary");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                final String summary = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultSummary;
                final boolean value = backgroundEffectsToggle.getValue();
                return new BackgroundEffectsItem(title, summary, value);
            }
            case ALARM_NOT_WORKING: {
                final String defaultTitle = strings.getString("pref_alarm_saving_mode");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new AlarmSavingMode(title);
            }
            case ALARM_HEADS: {
                final String defaultTitle = strings.getString("pref_alarm_heads");
                final String defaultSum = strings.getString("pref_alarm_heads_summary");

                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                final String summary = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultSum;
                return new AlarmHeadsItem(
                    title,
                    summary,
                    alarmHeadsToggle.getValue() && alarmsSettings.isAlarmHeadsAvailable()
                );
            }
            case VOICE_COACH: {
                final String defaultTitle = strings.getString("pref_voice_coach");
                final String defaultCategory = strings.getString("pref_header_coaching");
                final String defaultSummary = strings.getString("pref_voice_coach_summary");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                final String category = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultCategory;
                final String summary = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultSummary;
                return new VoiceCoachItem(title, category, summary, voiceCoachToggle.getValue());
            }
            case HABIT_HEADS: {
                final String title = b2_2.t0(configItem.getTitle())
                    ? configItem.getTitle()
                    : strings.getString("pref_habit_heads");
                final String category = b2_2.t0(configItem.getHeader())
                    ? configItem.getHeader()
                    : strings.getString("pref_sphere_journey_group_title");
                final String footer = b2_2.t0(configItem.getFooter())
                    ? configItem.getFooter()
                    : strings.getString("pref_habit_heads_summary");
                return new HabitHeads(title, category, footer, habitHeadsToggle.getValue());
            }
            case RATE_US: {
                final String defaultTitle = strings.getString("pref_rate_us");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new Rate(title);
            }
            case ADVANCED_SETTINGS: {
                final String defaultTitle = strings.getString("pref_advanced_settings");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new AdvancedSettings(title);
            }
            case JOIN_COMMUNITY: {
                final String defaultTitle = strings.getString("pref_community");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new JoinCommunity(title);
            }
            case INSTAGRAM: {
                final String defaultTitle = strings.getString("pref_instagram");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new Instagram(title);
            }
            case FACEBOOK: {
                final String defaultTitle = strings.getString("pref_fb");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new Facebook(title);
            }
            case TWITTER: {
                final String defaultTitle = strings.getString("pref_twitter");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new Twitter(title);
            }
            case YOUTUBE: {
                final String defaultTitle = strings.getString("pref_youtube");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new YouTubeItem(title);
            }
            case ABOUT: {
                final String defaultTitle = strings.getString("pref_credits");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new AboutItem(title);
            }
            case DISPLAY_NAME: {
                final String defaultTitle = strings.getString("pref_title_display_name");
                final String defaultCategory = strings.getString("pref_header_general");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                final String category = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultCategory;
                final String description = user.getDisplayName();
                return new DisplayName(title, category, description);
            }
            case RITUAL_ALARMS: {
                final String defaultTitle = strings.getString("pref_ritual_alarms");
                int activeAlarmsCount = 0;
                // Counts the rituals returned by findAllRituals(true) that alarmFilter reports as
                // having an active alarm. For example, three rituals with two active alarms give a
                // count of 2, which is passed to the "alarm" format string.
                for (Ritual ritual : alarmRepository.findAllRituals(true)) {
                    if (alarmFilter.hasActiveAlarm(ritual)) {
                        activeAlarmsCount++;
                    }
                }
                final String summary = strings.getFormattedString("alarm", new Object[]{activeAlarmsCount});
                // The title always comes from the "pref_ritual_alarms" resource; this row ignores
                // the config item's title and footer.
                return new RitualAlarm(defaultTitle, summary);
            }
            case LANGUAGE: {
                final String defaultTitle = strings.getString("language");
                final LanguageSelector provider = localeProvider;
                final Locale currentLocale = provider.resolveLocale();
                final List<LanguageModel> languages = provider.available.getLanguages();
                // With zero or one language there is nothing to choose, so the row is hidden.
                if (languages.size() < 2) {
                    return null;
                }
                // The selected entry is built from the resolved locale, named by
                // Locale.getDisplayLanguage(), which renders the name in the JVM's default locale.
                // It is not looked up in the available list.
                final LanguageModel selectedLanguage = new LanguageModel(currentLocale.getDisplayLanguage(), currentLocale);
                // Each available language is rebuilt as a new LanguageModel carrying the same name
                // and locale, preserving list order.
                final List<LanguageModel> availableLanguages = languages.stream()
                    .map(it -> new LanguageModel(it.languageName(), it.locale()))
                    .collect(Collectors.toList());
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                return new Language(title, selectedLanguage, availableLanguages);
            }
            case MANAGE_SUBSCRIPTION: {
                if (subscriptionInfo != null) {
                    // The title and header defaults both use the "manage_subscription" resource,
                    // so without config overrides both show the same text.
                    final String defaultTitle = strings.getString("manage_subscription");
                    final String defaultHeader = strings.getString("manage_subscription");
                    final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                    final String header = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultHeader;
                    return new ManageSubscription(title, header, subscriptionInfo.deepLink);
                }
                return null;
            }
            case UPGRADE_SUBSCRIPTION: {
                final String deeplink;
                // No upgrade link is offered to web subscribers, when subscription info is null,
                // or when b2_2.t0 rejects the upgradeDeepLink.
                if (user.isWebSubscriber() || subscriptionInfo == null
                    || !b2_2.t0(subscriptionInfo.upgradeDeepLink)) {
                    deeplink = null;
                } else {
                    deeplink = subscriptionInfo.upgradeDeepLink;
                }
                if (subscriptionInfo == null || deeplink == null) {
                    return null;
                }
                // Only the config header is consulted here; the config title is not used. The
                // default is the "manage_subscription" resource.
                final String defaultTitle = strings.getString("manage_subscription");
                final String header = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultTitle;
                return new UpgradeSubscription(
                    header,
                    deeplink,
                    subscriptionInfo.planKey,
                    subscriptionInfo.planTitle,
                    subscriptionInfo.billingPeriod
                );
            }
            case SIGN_IN_OR_OUT: {
                // The same config item becomes SignOut, carrying the user's e-mail, when logged
                // in, or SignIn otherwise. Both fall back to the account header resource.
                if (userState.isLoggedIn()) {
                    final String defaultTitle = strings.getString("pref_account_sign_out");
                    final String defaultHeader = strings.getString("pref_header_account");
                    final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                    final String category = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultHeader;
                    return new SignOut(title, category, user.getUserMail());
                } else {
                    final String defaultTitle = strings.getString("pref_account_sign_in");
                    final String defaultHeader = strings.getString("pref_header_account");
                    final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                    final String header = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultHeader;
                    return new SignIn(title, header);
                }
            }
            case DELETE_ACCOUNT:
                // Both branches of this unbraced case return, so control never falls through into
                // CREATE_BACKUP.
                if (userState.isLoggedIn()) {
                    final String defaultTitle = strings.getString("pref_delete_account");
                    final String defaultHeader = strings.getString("pref_header_privacy");
                    final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                    final String category = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultHeader;
                    return new DeleteAccount(title, category);
                }
                return null;
            case CREATE_BACKUP: {
                final String defaultTitle = strings.getString("pref_sphere_backup_group_title");
                final String defaultFooter = strings.getString("pref_sphere_backup_text");

                // 1: signed out, 2: not premium, 3: backup in progress, 4: ready
                final int status;
                // Premium is checked before login, so a non-premium user who is also signed out
                // gets status 2, not 1. A premium, signed-in user gets 3 while a backup runs and 4
                // otherwise.
                if (user.isPremium() == false) {
                    status = 2;
                } else if (userState.isLoggedIn() == false) {
                    status = 1;
                } else if (isBackupInProgress) {
                    status = 3;
                } else {
                    status = 4;
                }

                // ensureLoaded is called right before the static isAffectedUser field is read, in
                // the same order as in TURN_ON_NOTIFICATIONS.
                AffectedUsersMigration.ensureLoaded();
                boolean isAffectedUser = AffectedUsersMigration.isAffectedUser;
                final String title;
                // Only affected users see the in-progress title during a backup; all others keep
                // the normal backup title whatever the backup state.
                if (isAffectedUser) {
                    if (isBackupInProgress) {
                        title = b2_2.t0(configItem.getInProgressTitle())
                            ? configItem.getInProgressTitle()
                            : strings.getString("pref_sphere_backup_progress");
                    } else {
                        title = b2_2.t0(configItem.getTitle())
                            ? configItem.getTitle()
                            : strings.getString("pref_sphere_backup_title");
                    }
                } else {
                    title = b2_2.t0(configItem.getTitle())
                        ? configItem.getTitle()
                        : strings.getString("pref_sphere_backup_title");
                }

                // When the config has no header, the category falls back to the backup group title
                // resource, held in defaultTitle.
                final String category = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultTitle;
                final String footer = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultFooter;
                // The date shown with the backup row comes from clock.getLastCheck().
                final DateTime backupDate = clock.getLastCheck();
                return new CreateBackupItem(title, category, footer, status, backupDate);
            }
            case RESTORE_BACKUP: {
                // This local enabled shadows the field of the same name. Restore is offered only
                // when no restore is running and the user is both logged in and premium.
                boolean enabled = isRestoreInProgress == false
                    && userState.isLoggedIn()
                    && user.isPremium();

                // Both states start from the restore-progress resource. The config's in-progress
                // title overrides it during a restore, and the config's regular title overrides it
                // otherwise.
                String title = strings.getString("pref_sphere_backup_restore_progress");
                if (isRestoreInProgress) {
                    if (b2_2.t0(configItem.getInProgressTitle())) {
                        title = configItem.getInProgressTitle();
                    }
                } else if (b2_2.t0(configItem.getTitle())) {
                    title = configItem.getTitle();
                }

                return new RestoreBackup(title, isRestoreInProgress, enabled);
            }
            case TURN_ON_NOTIFICATIONS: {
                AffectedUsersMigration.ensureLoaded();
                // Affected users get a row only while permission is not granted. A DENIED state
                // uses the turn-on summary, and any other non-granted state uses the footer text.
                // The row is never clickable.
                if (AffectedUsersMigration.isAffectedUser) {
                    final boolean isAuthorizationGranted = notificationPermission == NotificationPermission.AUTHORIZED;
                    final boolean isAuthorizationDenied = notificationPermission == NotificationPermission.DENIED;

                    if (!isAuthorizationGranted) {
                        final String defaultTitle = strings.getString("pref_title_turn_on_notifications");
                        final String defaultCategory = strings.getString("pref_header_notifications");
                        final String defaultSummary;
                        if (isAuthorizationDenied) {
                            defaultSummary = strings.getString("pref_title_turn_on_notifications_summary");
                        } else {
                            defaultSummary = strings.getString("turn_on_notifications_footer");
                        }

                        final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                        final String category = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultCategory;
                        final String summary = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultSummary;
                        return new NotificationAuthorization(title, category, summary, false);
                    }

                    return null;
                } else {
                    final String defaultCategory = strings.getString("pref_header_notifications");
                    final String defaultTitle;
                    final String defaultSummary;
                    boolean clickable = true;
                    // Non-affected users always get a row. When notifications are already enabled,
                    // it switches to informational text and is made non-clickable; otherwise it
                    // prompts to turn them on and stays clickable.
                    if (alarmsSettings.hasNotificationsEnabled()) {
                        defaultTitle = strings.getString("pref_title_notifications");
                        defaultSummary = strings.getString("pref_title_notifications_summary");
                        clickable = false;
                    } else {
                        defaultTitle = strings.getString("pref_title_turn_on_notifications");
                        defaultSummary = strings.getString("pref_title_turn_on_notifications_summary");
                    }

                    final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                    final String category = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultCategory;
                    final String summary = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultSummary;
                    return new NotificationAuthorization(title, category, summary, clickable);
                }
            }
            // This case has no braces, so defaultTitle, title, category and footer are declared in
            // the switch's scope; another unbraced case reusing those names would not compile.
            case RESTORE_PURCHASE:
                final String defaultTitle = strings.getString("restore_purchase");
                final String defaultFooter = strings.getString("restore_purchase_footer");
                final String title = b2_2.t0(configItem.getTitle()) ? configItem.getTitle() : defaultTitle;
                // The category falls back to the "restore_purchase" title, not to a header
                // resource.
                final String category = b2_2.t0(configItem.getHeader()) ? configItem.getHeader() : defaultTitle;
                final String footer = b2_2.t0(configItem.getFooter()) ? configItem.getFooter() : defaultFooter;
                return new RestorePurchase(title, category, footer);
            // After RuntimeAssert.crashInDebug reports the unknown type, null is returned, so
            // buildSection drops the row if execution continues.
            default:
                RuntimeAssert.crashInDebug("Unhandled section type: %s", configItem.getType());
                return null;
        }
    }
}
