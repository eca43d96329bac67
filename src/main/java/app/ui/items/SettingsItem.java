/*
 * A marker type for every settings row. It nests an abstract base for each row kind, plus small
 * capability interfaces for title, header, footer, warning and toggle state. Each row kind states
 * its capabilities through the interfaces it implements. Concrete final classes extend one base
 * and compare themselves through that base's getters. Bases with no abstract methods of their own
 * carry only their type, and that type is what the concrete equals methods test with instanceof.
 */
package app.ui.items;

import app.language.LanguageOption;
import java.util.List;
import org.joda.time.DateTime;

/**
 * Member classes and interfaces of an interface are implicitly public and static, so the bases
 * written without a public modifier are still visible outside the package.
 */
public interface SettingsItem {

    public abstract class HabitHeadsItem implements SettingsItem, HasTitle, HasHeader, HasFooter, Toggleable {
    }

    public interface HasTitle {
        String getTitle();
    }

    public abstract class ManageSubscriptionItem implements SettingsItem, HasTitle, HasHeader {
        public abstract String getDeepLink();
    }

    /**
     * Declares getTitle itself instead of implementing HasTitle, so it is not a HasTitle even
     * though it has a title.
     */
    public abstract class SubscriptionItem implements SettingsItem, HasHeader {
        public abstract String getPrice();

        public abstract BillingPeriod getBillingPeriod();

        public abstract String getTitle();

        public abstract String getDescription();

        /** The saving the upgrade offers, the monthly and annual titles' format argument. */
        public abstract String discountPercentage();

        /** The label of the card's upgrade button. */
        public abstract String buttonText();
    }

    public abstract class RestorePurchaseItem implements SettingsItem, HasTitle, HasHeader, HasFooter {
    }

    public abstract class RestoreBackupItem implements SettingsItem, HasTitle {
        public abstract boolean isActive();

        public abstract boolean isInProgress();
    }

    public abstract class ReminderItem implements SettingsItem, HasTitle, HasHeader, HasFooter {

        public abstract DateTime getDateTime();

        public abstract int getHourOfDay();

        /** The backup state the row shows (BackupSection, SettingsSphereFragment). */
        public abstract BackupState state();
    }

    public abstract class DeleteAccountItem implements SettingsItem, HasTitle, HasHeader {
    }

    abstract class HeaderFooterItem implements SettingsItem, HasTitle, HasHeader, HasFooter {
    }

    public abstract class TitleHeaderItem implements SettingsItem, HasTitle, HasHeader {
    }

    /**
     * Implements HasFooter but makes getFooter final, so subclasses cannot supply their own
     * footer; it is always derived from the current option.
     */
    public abstract class LanguageItem implements SettingsItem, HasTitle, HasFooter {
        public abstract List<LanguageOption> getAvailableLanguages();

        public abstract LanguageOption getCurrentLanguage();

        // The footer shows the name of the currently selected language.
        @Override
        public final String getFooter() {
            // Requires getCurrentLanguage to return non-null, because languageName is called on
            // the result directly.
            return getCurrentLanguage().languageName();
        }
    }

    public abstract class TitleItem implements SettingsItem, HasTitle {
    }

    public abstract class TitleOnlyItem implements SettingsItem, HasTitle {
    }

    public abstract class TitleBarItem implements SettingsItem, HasTitle {
        /** Whether the reminder it stands for is on (SettingsFragment turns it off, or asks for the alarm permission first). */
        public abstract boolean isChecked();
    }

    public abstract class TitleTextItem implements SettingsItem, HasTitle {
    }

    /**
     * This base and the next two, like RateItem and QAItem, share one title-only shape. Their
     * concrete equals methods each test their own base, so rows of two of these kinds with the
     * same title are never equal.
     */
    public abstract class FacebookItem implements SettingsItem, HasTitle {
    }

    public abstract class InstagramItem implements SettingsItem, HasTitle {
    }

    public abstract class JoinCommunityItem implements SettingsItem, HasTitle {
    }

    public abstract class TitleRowItem implements SettingsItem, HasTitle {
    }

    public abstract class TitleToggleItem implements SettingsItem, HasTitle, Toggleable {
    }

    public abstract class TitleFooterToggleItem implements SettingsItem, HasTitle, HasFooter, Toggleable {
    }

    public abstract class SwitchItem implements SettingsItem, HasTitle, HasFooter, Toggleable {
    }

    /**
     * Carries isToggled in addition to isEnabled from Toggleable, so a subclass reports two
     * separate booleans.
     */
    public abstract class HeaderFooterToggleItem implements SettingsItem, HasTitle, HasHeader, HasFooter, Toggleable {
        public abstract boolean isToggled();
    }

    /**
     * Adds a notification-enabled flag beside isEnabled, and NotificationSound stores and compares
     * both.
     */
    abstract class NotificationSoundItem implements SettingsItem, HasTitle, HasHeader, HasFooter, Toggleable {
        public abstract boolean isNotificationEnabled();
    }

    public abstract class ToggleItem implements SettingsItem, HasTitle, HasHeader, HasFooter, Toggleable {
    }

    /**
     * The only base here that implements HasWarning; it has a header and footer but does not
     * implement Toggleable.
     */
    public abstract class NotificationAuthorizationItem implements SettingsItem, HasTitle, HasHeader, HasFooter, HasWarning {
    }

    public interface HasHeader {
        String getHeader();
    }

    public abstract class DisplayNameItem implements SettingsItem, HasTitle, HasHeader, HasFooter {
    }

    public abstract class RateItem implements SettingsItem, HasTitle {
    }

    public abstract class RitualAlarmItem implements SettingsItem, HasTitle, HasFooter {
    }

    /** The ritual alarms row (no mapper builds it yet); a tap signs the user in first. */
    public abstract class RitualAlarmsItem implements SettingsItem, HasTitle {
    }

    public abstract class QAItem implements SettingsItem, HasTitle {
    }

    abstract class FooterToggleItem implements SettingsItem, HasTitle, HasFooter, Toggleable {
    }

    public interface HasFooter {
        String getFooter();
    }

    public interface HasWarning {
        boolean hasWarning();
    }

    /**
     * Eight bases here implement it. Concrete rows such as HabitHeads and NotificationSound back
     * it with a final field.
     */
    public interface Toggleable {
        boolean isEnabled();
    }
}
