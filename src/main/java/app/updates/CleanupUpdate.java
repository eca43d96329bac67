/*
 * One-time app update whose behaviour, and the types its two providers yield, are chosen by
 * variant. Variant 0 takes a RitualRepository from dialogProvider and a ReminderManager from
 * provider, collects every ritual row matching the IS_DELETED condition, then deletes each
 * ritual's reminders. Any other variant treats both providers as Storage and removes one key from
 * each.
 */
package app.updates;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;

import com.yahoo.squidb.data.SquidCursor;

import java.util.ArrayList;
import java.util.List;

import md0.b0_2;

import app.dailycheck2.ReminderManager;
import app.repository.RitualRepository;
import app.storage.Storage;
import app.updates.AppUpdate;

/**
 * Variant 0 deletes the reminders of deleted rituals; the other variant removes the stored
 * new-dialog keys.
 */
public final class CleanupUpdate implements AppUpdate {
    public final javax.inject.Provider provider;
    public final javax.inject.Provider dialogProvider;
    public final int variant;

    public CleanupUpdate(
            javax.inject.Provider provider,
            javax.inject.Provider dialogProvider,
            int variant) {
        this.variant = variant;

        this.provider = provider;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public final void apply() {

        switch (this.variant) {
            case 0: {
                String TAG = "Update14DeletedRoutineAlarms";
                Ln.i(TAG, "Running update " + TAG);
                RitualRepository ritualRepository = (RitualRepository) this.dialogProvider.get();
                List<Ritual> rituals = new ArrayList<>();

                b0_2 dill = (new b0_2(Ritual.PROPERTIES));
                dill.k(Ritual.IS_DELETED.u(true));
                SquidCursor dish = ritualRepository.database.K(Ritual.class, dill);
                // Rows are copied into a list and the cursor is closed in finally before any
                // reminder is touched, so no cursor stays open during deletion and it is closed
                // even if reading throws.
                try {
                    while (dish.moveToNext()) {

                        Ritual line = new Ritual();

                        line.readPropertiesFromCursor(dish);

                        rituals.add(line);

                    }
                } finally {
                    dish.close();
                }

                for (Ritual ritual : rituals) {
                    // The ReminderManager is fetched once per ritual; with no deleted rituals it
                    // is never requested.
                    ReminderManager reminderManager = (ReminderManager) this.provider.get();
                    reminderManager.deleteReminders(reminderManager.repository.findByUser(ritual));
                }

                return;
            }
            default: {
                Storage provider = (Storage) this.provider.get();
                // Each key is removed only when present, and the two keys live in different
                // Storage instances.
                if (provider.contains("newDialogUpdateVersionCode")) {
                    provider.remove("newDialogUpdateVersionCode");
                }

                provider = (Storage) this.dialogProvider.get();
                if (provider.contains("show_new_dialog")) {
                    provider.remove("show_new_dialog");
                }
            }
        }
    }
}
