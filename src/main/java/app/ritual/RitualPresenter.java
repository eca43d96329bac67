/*
 * Ritual presenter that runs its work as Task2 chains. syncRitual runs a RitualSyncTask, which
 * resolves and caches a name, filters the items in place and stores a flags list in a shared
 * Capture. The same items and Capture then go to a continuation on the background executor.
 * createRituals saves the ritual, inserts its alarms and tracks an analytics event before its
 * continuation runs.
 */
package app.ritual;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;

import com.google.common.collect.b0_2;

import app.analytics.AnalyticsEvent;
import app.async.ResultContinuation;
import app.lottie.CompositeTask;
import app.repository.AlarmStore;
import app.repository.ItemDao;
import app.repository.RitualRepository;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RitualPresenter extends BaseRitualPresenter {
    public final AlarmStore alarmStore;
    /**
     * Written by RitualSyncTask when name overrides and a default name are supplied; otherwise it
     * keeps its earlier value.
     */
    public String cachedName;
    public final RitualRepository ritualRepository;
    public final ItemDao itemDao;
    public final UserStorage syncManager;
    public final Feature features;
    public final PurchaseManager billingManager;

    public RitualPresenter(RitualRepository ritualRepository, AlarmStore alarmStore, ItemDao itemDao, UserStorage syncManager, Feature feature, PurchaseManager billingManager) {
        this.ritualRepository = ritualRepository;
        this.alarmStore = alarmStore;
        this.itemDao = itemDao;
        this.syncManager = syncManager;
        this.features = feature;
        this.billingManager = billingManager;
    }

    @Override
    public Task2 syncRitual(Ritual ritual, ArrayList items, b0_2 nameOverrides, String defaultName) {
        // Shared between the task, which sets the flags list into it, and the continuation that
        // runs after the task.
        Capture callback = new Capture<>();
        return Task2
            .call(new RitualSyncTask(this, nameOverrides, defaultName, ritual, items, callback))
            .continueWith(new ResultContinuation(17, this, items, callback), Task2.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public Task2<Void> createRituals(Ritual ritual, ArrayList<Alarm> alarms) {
        return Task2
            .call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    RitualRepository repository = RitualPresenter.this.ritualRepository;
                    Ritual ritual2 = ritual;
                    repository.saveRitual(ritual2);
                    // Each alarm is linked to the ritual only after the ritual is saved, then
                    // inserted with a second argument of 0.
                    for (Alarm alarm : alarms) {
                        alarm.setRitual(ritual2);
                        RitualPresenter.this.alarmStore.database.insert(alarm, 0);
                    }

                    // Tracked only after the save and every insert finish without throwing.
                    AnalyticsEvent.track(
                        "Create Ritual",
                        new AnalyticsEvent.EventParams(
                            "Screen", RitualPresenter.this.currentScreenName(),
                            "Type", ritual2.getType().toString(),
                            "Name", ritual2.getName()
                        ),
                        true
                    );

                    return null;
                }
            })
            .continueWith(new CompositeTask(12, this, ritual, alarms), Task2.BACKGROUND_EXECUTOR, null);
    }
}
