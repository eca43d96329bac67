/*
 * Performs one of two migrations chosen by taskId. Case 0 reads every Card row returned through
 * store.database.K for the Card.dataColumn criterion and replaces four legacy page addresses in
 * each card's data with two newer ones. It passes each changed card to store.database.J and, for
 * premium users, starts and then stops the daily check host. Any other taskId reschedules all
 * reminders and creates an afternoon ritual if the repository has none. The three raw providers
 * yield different types in each branch, so callers must pair them with the matching taskId.
 */
package app.migration;

import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;
import com.yahoo.squidb.data.SquidCursor;
import app.dailycheck2.DailyCheckHost;
import app.dailycheck2.ReminderManager;
import javax.inject.Provider;
import app.onboarding2.OnboardingContent;
import app.repository.RitualRepository;
import app.repository.StatusRepository;
import md0.EntryColumns;
import md0.a0_2;
import md0.b0_2;
import app.storage.UserStorage;
import app.updates.AppUpdate;

import java.util.ArrayList;
import java.util.Iterator;

public final class StartupMigrationTask implements AppUpdate {

    public final int taskId;
    /**
     * The field names follow case 0 only; in the default branch these providers yield
     * RitualRepository, ReminderManager and OnboardingContent.
     */
    public final Provider storeProvider;
    public final Provider userProvider;
    public final Provider trackerProvider;

    public StartupMigrationTask(Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider, int id) {
        this.taskId = id;
        this.storeProvider = primaryProvider;
        this.userProvider = secondaryProvider;
        this.trackerProvider = tertiaryProvider;
    }

    @Override
    public final void run() {
        int id = taskId;
        Provider trackerProvider = this.trackerProvider;
        Provider userProvider = this.userProvider;
        Provider storeProvider = this.storeProvider;
        // taskId selects which migration this instance performs
        switch (id) {
            case 0:
                StatusRepository store = (StatusRepository) storeProvider.get();
                UserStorage userStorage = (UserStorage) userProvider.get();
                DailyCheckHost dailyCheckHost = (DailyCheckHost) trackerProvider.get();
                // All matching cards are read into memory, and the cursor is closed before any
                // card is changed.
                ArrayList arrayList = new ArrayList();
                a0_2[] columns = Card.columns;
                b0_2 query = new b0_2(columns);
                query.where(Card.dataColumn.asCriterion());
                SquidCursor cursor = store.database.K(Card.class, query);
                try {
                    while (cursor.moveToNext()) {
                        Card card = new Card();
                        card.readPropertiesFromCursor(cursor);
                        arrayList.add(card);
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even if reading a row
                    // throws.
                    cursor.close();
                }
                // Points card data from the old lifecycle pages to the new ones
                String oldCameBackNudgeUrl1 = "https://dl.dropboxusercontent.com/u/100000000/Lifecycle/lifecycle-2/come-back.html&module=come_back";
                String oldCameBackNudgeUrl2 = "https://dl.dropboxusercontent.com/u/100000000/Lifecycle/lifecycle-2/come-back.html?module=come_back";
                String oldUpgradeNudgeUrl1 = "https://dl.dropboxusercontent.com/u/100000000/Lifecycle/lifecycle-2/upgrade-to-annual.html&module=upgrade_annual";
                String oldUpgradeNudgeUrl2 = "https://dl.dropboxusercontent.com/u/100000000/Lifecycle/lifecycle-2/upgrade-to-annual.html?module=upgrade_annual";
                String cameBackNudgeUrl = "https://content.example/sphere/lifecycle/come-back-new.html?module=come_back";
                String upgradeNudgeUrl = "https://content.example/sphere/lifecycle/upgrade-annual-new.html?module=upgrade_annual";

                // Each check runs on the already updated string, so a card holding several old
                // addresses has all of them replaced. Each match makes one more J call for that
                // card; for example, a card with both come-back forms is passed to J twice.
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    Card card2 = (Card) iterator.next();
                    String dataCardJSON = card2.getData();
                    // The two forms of each old address differ only in "&" versus "?" before
                    // "module", and both map to the same new address.
                    if (dataCardJSON.contains(oldCameBackNudgeUrl1)) {
                        dataCardJSON = dataCardJSON.replace(oldCameBackNudgeUrl1, cameBackNudgeUrl);
                        card2.setData(dataCardJSON);
                        store.database.J(card2, 0);
                    }
                    if (dataCardJSON.contains(oldCameBackNudgeUrl2)) {
                        dataCardJSON = dataCardJSON.replace(oldCameBackNudgeUrl2, cameBackNudgeUrl);
                        card2.setData(dataCardJSON);
                        store.database.J(card2, 0);
                    }
                    if (dataCardJSON.contains(oldUpgradeNudgeUrl1)) {
                        dataCardJSON = dataCardJSON.replace(oldUpgradeNudgeUrl1, upgradeNudgeUrl);
                        card2.setData(dataCardJSON);
                        store.database.J(card2, 0);
                    }
                    if (dataCardJSON.contains(oldUpgradeNudgeUrl2)) {
                        String newString = dataCardJSON.replace(oldUpgradeNudgeUrl2, upgradeNudgeUrl);
                        card2.setData(newString);
                        store.database.J(card2, 0);
                    }
                }
                // Only premium users get the start-then-stop; for other users the host is not
                // touched here.
                if (userStorage.isPremium()) {
                    dailyCheckHost.start();
                    dailyCheckHost.stop();
                }
                return;
            default:

                RitualRepository ritualRepository = (RitualRepository) storeProvider.get();
                ReminderManager reminderManager = (ReminderManager) userProvider.get();
                OnboardingContent onboardingContent = (OnboardingContent) trackerProvider.get();
                // Reminders are rescheduled before the ritual check, so they are rescheduled even
                // when an afternoon ritual already exists.
                reminderManager.rescheduleAllReminders();
                RitualType ritualType = RitualType.AFTERNOON;
                // The ritual is built the same way as in the evening ritual tasks: description
                // into ALARM_FILE_NAME, button text into IMAGE, then one save.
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
        }
    }
}
