/*
 * Habit content source for the sync framework. It reports a fixed id, type and flags. Every sync
 * entry point funnels into syncHabits with an empty uid list and the current language tag.
 * syncHabits runs a TaskCallable built with the sync mode on the background executor, then a
 * CoachingTask step, then SyncHabitsFunction, which filters the remote habits and merges them
 * through habitMapper.
 */
package app.habit.sync;

import co.sylavik.shared.Ln;

import cancellation.CancellationHandle;
import app.contentstore.ContentStore;
import app.feed.createpost.TaskCallable;
import app.functional.GarviDexModel;
import app.language.LanguageSelector;
import app.repository.ItemRepository;
import sync.HomeTabSource;
import app.sync.SyncMode;
import app.task.Task2;
import coaching2.CoachingTask;

import java.util.Collections;
import java.util.List;

public final class HabitContentSynchronizer extends HomeTabSource {
    private static final String LOG_TAG = "HabitContentSynchronizer";
    public final ContentStore contentStore;
    public final HabitMapper habitMapper;
    public final ItemRepository itemRepository;
    public final LanguageSelector languageSelector;

    public HabitContentSynchronizer(ContentStore contentStore, HabitMapper habitMapper, ItemRepository remoteApi, LanguageSelector languageSelector) {
        this.contentStore = contentStore;
        this.habitMapper = habitMapper;
        this.itemRepository = remoteApi;
        this.languageSelector = languageSelector;
    }

    @Override
    public final String getContentId() {
        return "habit";
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final Task2<GarviDexModel> initialSync() {
        // Initial sync forces an update and sets forceUpdate, which makes SyncHabitsFunction drop
        // hidden habits.
        return this.syncHabits(Collections.EMPTY_LIST, this.languageSelector.getLanguageTag(), SyncMode.FORCE_UPDATE, true, null);
    }

    @Override
    public final Task2<GarviDexModel> sync(SyncMode syncMode) {
        // Regular syncs pass forceUpdate false, so hidden habits are kept.
        return this.syncHabits(Collections.EMPTY_LIST, this.languageSelector.getLanguageTag(), syncMode, false, null);
    }

    @Override
    public final Task2<GarviDexModel> sync() {
        // The no-argument sync uses FORCE_UPDATE mode but still keeps hidden habits, unlike
        // initialSync.
        return this.sync(SyncMode.FORCE_UPDATE);
    }

    @Override
    public final boolean isUserSpecific() {
        return false;
    }

    public final Task2<GarviDexModel> syncHabits(List<String> list, String str, SyncMode syncMode, boolean forceUpdate, CancellationHandle registration) {
        // An empty list is logged as a sync of all habits; the same list reaches
        // HabitFilterPredicate in SyncHabitsFunction.
        if (list.isEmpty()) {
            Ln.i(LOG_TAG, "Syncing all Habits");
        } else {
            Ln.i(LOG_TAG, "Syncing Habits: %s", list);
        }
        // The first and last stages run on BACKGROUND_EXECUTOR; the middle CoachingTask gets the
        // uid list, language tag and cancellation handle, and SyncHabitsFunction gets them plus
        // forceUpdate and the mode.
        return Task2.call(new TaskCallable(8, this, syncMode), Task2.BACKGROUND_EXECUTOR, null).onSuccessTask(new CoachingTask(this, list, str, registration, 1)).thenApply(new SyncHabitsFunction(this, list, forceUpdate, syncMode, registration), Task2.BACKGROUND_EXECUTOR);
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isFirstSyncSupported() {
        // Both sync-support flags report false, while isVisible reports true.
        return false;
    }

    @Override
    public final boolean isSubsequentSyncSupported() {
        return false;
    }
}
