/*
 * Presenter of the ritual progress screen. loadProgress checks the stats feature, runs
 * LoadRitualProgressTask in the background and hands its captures to the view on the UI thread
 * through RitualStatsCompletionHandler. loadGoldenTriangle does the same for the reminder text
 * when golden_triangle is on. While a view is attached, it listens to feature changes and to
 * refreshDayCommand, and reloads with the last selectedPeriod.
 */
package ritual.progress;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.util.ImmutablePair;

import app.background2.DispatchCallable;

import app.clicks.ContinuationTask;

import app.async.TaskContinuation3;

import app.time.AppDateTime;
import app.time.Clock;
import dates.DateHelper;

import deeplink.DeepLinkTask;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import app.dailycheck2.ReminderTextBuilder;
import app.dailycheck2.ReminderManager;

import app.repository.RitualStatsRecorder;
import app.repository.AppComponent;

import app.schedule2.DaySlotResolver;

import sorting.ProgressCache;

import app.storage.DayEndPreference;
import app.storage.Preference2;
import app.storage.BooleanPreference;

import app.task.Capture;
import app.task.Task;

import app.login.StaticViewAction;

public final class RitualProgressPresenterImpl extends RitualProgressPresenter implements Feature.FeatureListener {

    public final AppComponent ritualRepo;
    public final Feature feature;
    public final ReminderManager reminderManager;
    public final BooleanPreference refreshDayCommand;
    public final DaySlotResolver daySlotResolver;
    public final DateHelper dateHelper;
    public final ReminderTextBuilder reminderTextBuilder;
    public final DayEndPreference dayEndPreference;

    public final Clock clock;
    public final GetRitualStatsUseCase ritualStatsUseCase;
    public final AppDateTime appDateTime;

    /**
     * Ordering used to sort the start-day rituals in LoadRitualProgressTask.
     */
    public final ProgressCache comparator = new ProgressCache(10);
    /**
     * Period used by reloads from the listeners. getRitualCompletionRates overwrites it on the
     * background thread with the period last loaded.
     */
    public StatPeriod selectedPeriod = StatPeriod.WEEK;

    public final Preference2.ChangeListener featureListener;

    public RitualProgressPresenterImpl(AppComponent ritualRepo, Feature feature, ReminderManager reminderManager, BooleanPreference refreshDayCommand, DaySlotResolver daySlotResolver, DateHelper dateHelper, ReminderTextBuilder reminderTextBuilder, DayEndPreference dayEndPreference, GetRitualStatsUseCase ritualStatsUseCase, Clock clock, AppDateTime appDateTime) {
        this.ritualRepo = ritualRepo;
        this.feature = feature;
        this.reminderManager = reminderManager;
        this.refreshDayCommand = refreshDayCommand;
        this.daySlotResolver = daySlotResolver;
        this.dateHelper = dateHelper;
        this.reminderTextBuilder = reminderTextBuilder;
        this.dayEndPreference = dayEndPreference;
        this.clock = clock;
        this.ritualStatsUseCase = ritualStatsUseCase;
        this.appDateTime = appDateTime;
        // Reloads progress when refreshDayCommand turns true. The value must be a non-null
        // Boolean, and false does nothing.
        this.featureListener = new Preference2.ChangeListener() {
            @Override
            public final void onValueChanged(Object value) {
                Boolean isEnabled = (Boolean) value;
                if (isEnabled) {
                    loadProgress(selectedPeriod);
                }
            }
        };
    }

    @Override
    public final Task loadProgress(StatPeriod statPeriod) {
        if (feature.isEnabled("stats")) {
            final Capture<List<RitualProgression>> progressionsCapture = new Capture<>();
            final Capture<ArrayList<ImmutablePair<Ritual, Float>>> summaryCapture = new Capture<>();
            final Capture<Boolean> creedCapture = new Capture<>();
            final Capture<ArrayList<RitualCompletionStats>> completionCapture = new Capture<>();
            final DateTime now = clock.now();
            AppDateTime.updateCuttingDayTime();
            final DateTime today = AppDateTime.adjustForCuttingDay(now).withTimeAtStartOfDay();

            // The background task writes the four captures and the handler reads them, so each
            // load creates fresh ones here.
            return Task.callInBackground(new LoadRitualProgressTask(this, now, today, progressionsCapture, statPeriod, summaryCapture, completionCapture, creedCapture))
                    .continueWith(new RitualStatsCompletionHandler(this, progressionsCapture, today, summaryCapture, completionCapture, creedCapture), Task.UI_THREAD_EXECUTOR, null);
        }
        return Task.call(new RitualProgressTask(this, 1));
    }

    @Override
    public final Task<Void> refreshRituals(StatPeriod statPeriod) {
        // Runs DispatchCallable 24 with this period in the background, then TaskContinuation3 26
        // on the UI thread.
        return Task.callInBackground(new DispatchCallable(24, this, statPeriod)).continueWith(new TaskContinuation3(this, 26), Task.UI_THREAD_EXECUTOR, null);
    }

    // Success rate in percent per ritual over the period; rituals below 5% are left out.
    public final ArrayList<ImmutablePair<Ritual, Float>> getRitualCompletionRates(StatPeriod statPeriod, DateTime today) {
        this.selectedPeriod = statPeriod;
        RitualStatsRecorder recorder = ritualRepo.getRitualStatsRecorder();
        ArrayList<ImmutablePair<Ritual, Float>> rows = new ArrayList<>();

        ArrayList<Ritual> rituals = recorder.ritualRepository.findAllRituals(true);
        for (Ritual ritual : rituals) {

            // The window runs from statPeriod's value in days before today up to today. It is
            // recomputed for each ritual but comes out the same each time.
            DateTime previousStatPeriod = today.minusDays(statPeriod.getValue());
            float progress = 0.0f;
            ArrayList<ImmutablePair<LocalDate, ItemKind>> dateItemKindPairs = recorder.getRitualStatusEntries(ritual.getRowIdValue(), previousStatPeriod, today);
            // A ritual with no entries keeps 0, so the filter below drops it.
            if (!dateItemKindPairs.isEmpty()) {
                int count = dateItemKindPairs.size();
                int completedCount = 0;
                for (int i2 = 0; i2 < dateItemKindPairs.size(); i2++) {
                    if (dateItemKindPairs.get(i2).second == ItemKind.COMPLETE) {
                        completedCount++;
                    }
                }
                // Percent of entries that are COMPLETE, cut to a whole number: 3 of 7 gives
                // 42.857, which becomes 42.0.
                progress = completedCount * 100.0f / count;
                progress = (int) progress;
            }

            rows.add(new ImmutablePair<>(ritual, progress));
        }
        Iterator<ImmutablePair<Ritual, Float>> it = rows.iterator();
        while (it.hasNext()) {
            if (it.next().second < 5.0f) {
                it.remove();
            }
        }
        return rows;
    }

    public final void loadGoldenTriangle() {
        // With golden_triangle off, the view gets StaticViewAction 2 and nothing is built.
        if (!feature.isEnabled("golden_triangle")) {
            withView(new StaticViewAction(2));
            return;
        }
        Capture<ArrayList<Ritual>> myRitualCapture = new Capture<>();
        Capture<DateTime> datetimeCapture = new Capture<>();
        Capture<String> reminderTextCapture = new Capture<>();

        DateTime now = clock.now();
        // The reminder text for now is built first. DeepLinkTask then fills the three captures on
        // a background thread, and ContinuationTask reads them on the UI thread.
        reminderTextBuilder.build(now)
                .continueWith(new DeepLinkTask(this, reminderTextCapture, datetimeCapture, myRitualCapture, now, 1), Task.BACKGROUND_EXECUTOR, null)
                .continueWith(new ContinuationTask(this, datetimeCapture, myRitualCapture, reminderTextCapture, 5), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onChanged(String key) {
        if ("stats".equals(key)) {
            loadProgress(selectedPeriod);
        } else if ("golden_triangle".equals(key)) {
            Task.call(new RitualProgressTask(this, 0), Task.UI_THREAD_EXECUTOR, null);
        }
    }

    @Override
    public final void onViewAttached(RitualProgressView ritualProgressView) {
        // Both listeners are added here and removed in onViewDetached, so reloads happen only
        // while a view is attached.
        feature.addListener(this);
        refreshDayCommand.register(featureListener);
    }

    @Override
    public final void onViewDetached(RitualProgressView ritualProgressView) {
        feature.removeListener(this);
        refreshDayCommand.unregister(featureListener);
    }

    /**
     * Read-only view of one start-day ritual's alarm today and its progress. RitualProgression
     * implements it, and it is the element type of showRitualStats.
     */
    public abstract static class ProgressionSnapshot {

        public abstract Ritual getRitual();

        public abstract Alarm getTodayAlarm();

        public abstract float getProgress();
    }
}
