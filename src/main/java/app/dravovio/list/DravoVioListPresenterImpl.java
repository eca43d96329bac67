/*
 * Presenter for the skill track list. A load runs DravoVioListItemsCallable in the background and
 * hands its rows to DravoVioListResultHandler on the background executor. That handler stores the
 * track rows in items and pushes all rows to the view. The flags passed to those two classes
 * decide which kind of load runs. Opening a track marks it in pendingStates, updates the view and
 * starts a sync whose outcome is handled asynchronously.
 */
package app.dravovio.list;

import app.repository.AppComponent;
import app.skill.SkillLevelActivator;
import app.dravovio.config.DravoVioItemFactory;
import app.dravovio.config.DravoVioListRemoteConfig;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.purchase.SubscriptionTask;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.task.Task2;
import app.community.CommunityActionTask;
import app.today2.ActionDispatcher;
import app.dispatch3.ActionCallback;

import app.schedule.SchedulerProvider;

import app.repository.RitualRepository;

import app.time.Clock;

import listitems.DravoVioListItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class DravoVioListPresenterImpl extends DravoVioListPresenterBase {
    public final DravoVioListRemoteConfig configProvider;
    public final SkillLevelActivator scheduler;
    public final SyncDravoVioUseCase analytics;
    public final SchedulerProvider schedulers;
    public final UiStorage userStore;
    public final Clock imageLoader;
    public final AppComponent dravoVioRepository;
    public final RitualRepository dravoVioState;
    public final UserStorage preferences;
    public final DravoVioItemFactory itemsFactory;
    /**
     * Keyed by skill track uid. openDravoVio stores true here before the sync starts.
     */
    public final HashMap<String, Boolean> pendingStates = new HashMap<>();
    /**
     * Replaced by DravoVioListResultHandler after each load, and null until the first load
     * completes.
     */
    public ArrayList<DravoVioListItem> items;

    public DravoVioListPresenterImpl(DravoVioItemFactory itemsFactory, DravoVioListRemoteConfig configProvider, AppComponent dravoVioRepository, SyncDravoVioUseCase analytics, UserStorage preferences, SchedulerProvider schedulers, UiStorage userStore, Clock imageLoader, RitualRepository dravoVioState, SkillLevelActivator scheduler) {
        this.itemsFactory = itemsFactory;
        this.configProvider = configProvider;
        this.dravoVioRepository = dravoVioRepository;
        this.scheduler = scheduler;
        this.analytics = analytics;
        this.preferences = preferences;
        this.schedulers = schedulers;
        this.userStore = userStore;
        this.imageLoader = imageLoader;
        this.dravoVioState = dravoVioState;
    }

    @Override
    public void removeItem(DravoVioListItem item) {
        // The removal is queued as a view action through withView; the items list is not changed
        // here.
        withView(new ActionDispatcher(13, this, item));
    }

    @Override
    public void loadItems() {
        // A plain reload: no analytics event and no onboarding rows. The handler treats it as
        // neither a first load nor cached, so it never starts the follow-up task.
        Task2.callInBackground(new DravoVioListItemsCallable(this, false, false))
                .continueWith(new DravoVioListResultHandler(this, false, false), Task2.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public void openDravoVio(DravoVioListItem item) {
        final String dravoVioId = item.dravoVio.getUid();
        final DravoVioListItem dravoVio = item;
        final String dravoVioCopy = item.dravoVio.getUid();
        // The uid is marked before the view action and before the sync starts, so the entry exists
        // before any sync outcome is handled.
        pendingStates.put(dravoVioCopy, true);
        withView(new ActionCallback(4, item, true));

        // Syncs only when the track is outdated. The outcome's handler (the synced item opens, a
        // failure shows the download dialog) is scheduled on the background executor.
        analytics.syncIfOutdated(dravoVioId)
                .onSuccess(new SubscriptionTask(11, this, dravoVioId, dravoVio))
                .continueWith(new CommunityActionTask(13, this, dravoVio), Task2.BACKGROUND_EXECUTOR);
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is also the callable's onboarding flag and the handler's fromCache
        // flag. Example: setLoading(false) builds regular rows, sends the analytics event and may
        // start the follow-up task; setLoading(true) builds onboarding rows and skips that task.
        Task2.callInBackground(new DravoVioListItemsCallable(this, true, loading))
                .continueWith(new DravoVioListResultHandler(this, true, loading), Task2.BACKGROUND_EXECUTOR, null);
    }
}
