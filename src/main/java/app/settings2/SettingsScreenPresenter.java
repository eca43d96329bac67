/*
 * Drives the main settings screen. bindSettings remembers the notification permission and rebuilds
 * the rows from the mapper's config, and reloadSettings repeats that with the remembered value.
 * Each toggle setter and the display name update writes its value and then reloads, so the rows
 * reflect it. Most click handlers track a "Setting Clicked" event with an Id before handing the
 * view a navigation action, and the social link handlers first look up the row's section label.
 */
package app.settings2;

import app.actions.SettingsNavigationAction;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.cache.CacheCleaner;
import app.camera.impl.TooltipAction;
import app.dailycheck2.DailyCheckHost;
import app.login.StaticViewAction;
import app.navigation.NavigationAction;
import app.settings3.SettingItem;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import app.task.Capture;
import app.today2.ActionDispatcher;
import app.today2.MultiActionCallback;
import app.ui.items.NotificationPermission;
import app.wiring.CircleResultHandler;

public final class SettingsScreenPresenter extends BaseScreenPresenter {

	public final DailyCheckHost ringtonePlayer;
	public final AnalyticsTracker analytics;
	public final SettingsItemMapper socialLinks;
	public final UserStorage userSettings;
	public final CacheCleaner cacheCleaner;
	public final UserAuthManager subscriptionManager;
	public final BooleanPreference nightModeToggle;
	public final BooleanPreference soundToggle;
	public final BooleanPreference vibrationToggle;
	public final BooleanPreference dailyToggle;
	public final BooleanPreference reminderToggle;
	public final BooleanPreference snoozeToggle;
	/**
	 * Last bound permission; reloadSettings reuses it, so it is null until bindSettings has run
	 * once.
	 */
	public NotificationPermission sectionData;

	public SettingsScreenPresenter(UserStorage userSettings, UserAuthManager subscriptionManager, AnalyticsTracker analytics,
								   BooleanPreference pendingAction, BooleanPreference toilet, BooleanPreference clipCode,
								   BooleanPreference deduplicator, BooleanPreference linkPending, BooleanPreference notification,
								   CacheCleaner cacheCleaner, SettingsItemMapper socialLinks, DailyCheckHost ringtonePlayer) {
		this.userSettings = userSettings;
		this.subscriptionManager = subscriptionManager;
		this.analytics = analytics;
		// Parameter names differ from the fields they fill: pendingAction fills dailyToggle,
		// toilet nightModeToggle, clipCode reminderToggle, deduplicator snoozeToggle, linkPending
		// vibrationToggle and notification soundToggle.
		this.dailyToggle = pendingAction;
		this.nightModeToggle = toilet;
		this.reminderToggle = clipCode;
		this.snoozeToggle = deduplicator;
		this.vibrationToggle = linkPending;
		this.soundToggle = notification;
		this.cacheCleaner = cacheCleaner;
		this.socialLinks = socialLinks;
		this.ringtonePlayer = ringtonePlayer;
	}

	@Override
	public void bindSettings(NotificationPermission settings) {
		this.sectionData = settings;
		// The permission is stored before the config fetch, so a later reload rebinds the same
		// value; the ActionDispatcher combines the fetched config with the permission and the
		// result goes to a JoinCommunityHandler, whose accept passes the SettingsGroups to the
		// view.
		socialLinks.getConfig().onSuccess(new ActionDispatcher(10, socialLinks, settings))
				.subscribe(new JoinCommunityHandler(this));
	}

	@Override
	public void reloadSettings() {
		bindSettings(sectionData);
	}

	@Override
	public void onAdvancedSettingsClicked() {
		AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", "Advanced Settings");
		analytics.trackEventWithProperties("Setting Clicked", eventParams);
		withView(new NavigationAction(7));
	}

	@Override
	public void onAlarmSavingClicked() {
		AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", "Alarm Saving Mode");
		analytics.trackEventWithProperties("Setting Clicked", eventParams);
		withView(new SettingsNavigationAction(27));
	}

	@Override
	public void joinCommunity() {
		// The same capture is given to the map step and to the final subscriber, so both work with
		// one view reference.
		Capture<SettingsScreenView> view = new Capture<>();

		socialLinks.findSectionLabel(SettingItem.JOIN_COMMUNITY)
				.map(new CircleResultHandler(view, 3))
				.flatMap(new JoinCommunityHandler(this))
				.subscribe(new ActionDispatcher(9, this, view));
	}

	@Override
	public void connectFacebook() {
		Capture<SettingsScreenView> view = new Capture<>();

		// Same chain shape as joinCommunity, but keyed on the Facebook row and ending in a
		// MultiActionCallback.
		socialLinks.findSectionLabel(SettingItem.FACEBOOK)
				.map(new CircleResultHandler(view, 3))
				.flatMap(new FacebookConnectHandler(this))
				.subscribe(new MultiActionCallback(10, this, view));
	}

	@Override
	public void openInstagram() {
		socialLinks.findSectionLabel(SettingItem.INSTAGRAM)
				.subscribe(new SettingsClickAction(this, 2));
	}

	@Override
	public void openNotifications() {
		withView(new SettingsNavigationAction(29));
	}

	@Override
	public void onRateClicked() {
		AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", "Rate");
		analytics.trackEventWithProperties("Setting Clicked", eventParams);
		withView(new SettingsNavigationAction(28));
	}

	@Override
	public void onRitualAlarmsClicked() {
		AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", "Ritual Alarms");
		analytics.trackEventWithProperties("Setting Clicked", eventParams);
		withView(new StaticViewAction(26));
	}

	@Override
	public void openTwitter() {
		socialLinks.findSectionLabel(SettingItem.TWITTER)
				.subscribe(new SettingsClickAction(this, 0));
	}

	@Override
	public void openYoutube() {
		socialLinks.findSectionLabel(SettingItem.YOUTUBE)
				.subscribe(new TooltipAction(this, 2));
	}

	@Override
	public void setSoundEnabled(boolean value) {
		// The preference is written before reloadSettings, so the rebuilt rows read the new value.
		soundToggle.setValue(value);
		reloadSettings();
	}

	@Override
	public void setVibrationEnabled(boolean value) {
		vibrationToggle.setValue(value);
		reloadSettings();
	}

	/** The toggles below write the preferences the rows are built from (SettingsItemMapper). */
	@Override
	public void onHeaderFooterToggled(boolean value) {
		// Writes into the mapper's own preference rather than a toggle held by this presenter.
		socialLinks.alarmSoundToggle.setValue(value);
		reloadSettings();
	}

	@Override
	public void onFooterToggled(boolean value) {
		socialLinks.alarmHeadsToggle.setValue(value);
		reloadSettings();
	}

	@Override
	public void onTitleFooterToggled(boolean value) {
		socialLinks.backgroundEffectsToggle.setValue(value);
		reloadSettings();
	}

	@Override
	public void onTitleHeaderClicked() {
		AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", "Sign In");
		analytics.trackEventWithProperties("Setting Clicked", eventParams);
		withView(SettingsScreenView::openLogin);
	}

	@Override
	public void setNightModeEnabled(boolean value) {
		nightModeToggle.setValue(value);
		reloadSettings();
	}

	@Override
	public void setSnoozeEnabled(boolean value) {
		snoozeToggle.setValue(value);
		reloadSettings();
	}

	@Override
	public void updateDisplayName(String value) {
		userSettings.setDisplayName(value);
		CacheCleaner cacheCleaner = this.cacheCleaner;
		// Both caches are invalidated between saving the name and reloading, so the reload does
		// not start from cached entries.
		cacheCleaner.primaryCache.invalidate();
		cacheCleaner.secondaryCache.invalidate();
		reloadSettings();
	}

	@Override
	public void setReminderEnabled(boolean value) {
		reminderToggle.setValue(value);
		reloadSettings();
	}

	@Override
	public void setDailyEnabled(boolean value) {
		dailyToggle.setValue(value);
		reloadSettings();
	}

	@Override
	public void observeSubscription() {
		// The result first passes through action code 1, which resets the ringtone player; the
		// first subscriber, FacebookConnectHandler, reloads settings and closes the screen, and
		// the second is a StaticViewAction.
		subscriptionManager.clearSessionCache()
				.peek(new SettingsClickAction(this, 1))
				.subscribe(new FacebookConnectHandler(this), new StaticViewAction(27));
	}

}
