/*
 * Runs one of three setup steps selected by taskId. Case 0 starts the daily check host unless the
 * user is both logged in and premium. Case 1 reschedules all reminders and creates an afternoon
 * ritual if none exists. Any other value copies profile fields from a source Storage into
 * UserStorage and then sets a BooleanPreference to true. The three raw providers change meaning by
 * branch and must supply the types each branch casts to.
 */
package app.migration;

import app.auth.UserAuthManager;
import app.time.Clock2;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;
import app.dailycheck2.DailyCheckHost;
import app.dailycheck2.ReminderManager;
import javax.inject.Provider;
import app.onboarding2.OnboardingContent;
import org.joda.time.DateTime;
import app.repository.RitualRepository;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.UserStorage;
import app.updates.AppUpdate;

public final class UserSetupTask implements AppUpdate {

    public final int taskId;
    public final Provider userProvider;
    public final Provider dataProvider;
    public final Provider trackerProvider;

    public UserSetupTask(Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider, int id) {
        this.taskId = id;
        this.userProvider = primaryProvider;
        this.dataProvider = secondaryProvider;
        this.trackerProvider = tertiaryProvider;
    }

    @Override
    public final void run() {
        ReminderManager reminderManager;
        OnboardingContent onboardingContent;
        int id = taskId;
        Provider trackerProvider = this.trackerProvider;
        Provider dataProvider = this.dataProvider;
        Provider userProvider = this.userProvider;
        // taskId selects which migration this instance performs
        switch (id) {
            case 0:

                UserStorage userStorage = (UserStorage) userProvider.get();
                UserAuthManager userAuthManager = (UserAuthManager) dataProvider.get();
                DailyCheckHost dailyCheckHost = (DailyCheckHost) trackerProvider.get();
                // Only logged-in premium users are left without a start. For example, a premium
                // user who is logged out still gets the host started.
                if (!userAuthManager.isLoggedIn() || !userStorage.isPremium()) {
                    dailyCheckHost.start();
                    return;
                }
                return;
            case 1:

                RitualRepository ritualRepository = (RitualRepository) userProvider.get();
                reminderManager = (ReminderManager) dataProvider.get();
                onboardingContent = (OnboardingContent) trackerProvider.get();
                // Reminders are rescheduled before the existence check, so this happens on every
                // run of this branch.
                reminderManager.rescheduleAllReminders();
                RitualType ritualType = RitualType.AFTERNOON;
                if (ritualRepository.findForType(ritualType) == null) {
                    Ritual ritual = new Ritual();
                    ritual.set(Ritual.NAME, "Afternoon Ritual");
                    ritual.setType(ritualType);
                    String description = onboardingContent.getDescription(ritualType);
                    ritual.set(Ritual.ALARM_FILE_NAME, description);
                    String buttonText = onboardingContent.getButtonText(ritualType);
                    ritual.set(Ritual.IMAGE, buttonText);
                    ritualRepository.saveRitual(ritual);
                    return;
                }
                return;
            default:
                UserStorage userStorageObj = (UserStorage) userProvider.get();
                // In this branch the third provider is the source Storage and the second is the
                // BooleanPreference, unlike in the other branches.
                Storage storage = (Storage) trackerProvider.get();
                BooleanPreference preference = (BooleanPreference) dataProvider.get();

                // Each absent string key is copied as its given default. Mail and birthday are
                // written straight into the store, while the other fields go through setters.
                String fetchedUserId = storage.getString("user_id", "");
                userStorageObj.setUserId(fetchedUserId);
                String fetchedFullName = storage.getString("full_name", "");
                userStorageObj.setFullName(fetchedFullName);
                String fetchedDisplayName = storage.getString("display_name", "");
                userStorageObj.setDisplayName(fetchedDisplayName);
                String fetchedUserMail = storage.getString("user_mail", "");
                userStorageObj.store.putString("user_mail", fetchedUserMail);
                String fetchedBirthday = storage.getString("birthday", "");
                userStorageObj.store.putString("birthday", fetchedBirthday);
                // When firstrun_date is absent, the current clock time is used, so the stored
                // first-run date becomes the time of this migration.
                long firstRunTimeMillis = storage.getLong("firstrun_date", Clock2.now().getMillis());
                DateTime dateTime = new DateTime(firstRunTimeMillis);
                userStorageObj.setDateTime("firstrun_date", dateTime);
                // The preference is set only after every copy, so an exception in any earlier step
                // leaves it unset.
                preference.setValue(Boolean.TRUE);
                return;
        }
    }
}
