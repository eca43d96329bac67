/*
 * Presents a series of GarviDex entries: it loads the series and its entries, builds SeriesItem
 * rows for the view, and acts as a DownloadManager listener for progress, success and failure. It
 * also routes an opened entry to playback or to an offer. Three HashMaps cache series, entries and
 * per-series entry lists; getEntriesForSeries and getEntry return a cached value when present
 * instead of loading in the background. Work is chained through Task2 with helper classes, each
 * chosen by an integer kind and carrying this presenter. openCoaching, handleAction, reload and
 * onDownloadSuccess act on the series last set in seriesId by fetchSeries.
 */
package coaching2;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsTracker;
import app.callbacks3.ActionDispatcher2;
import app.callbacks3.IntHelper;
import app.clicks.TaskDispatcher;
import co.sylavik.app.deeplink.handler.StringMatchPredicate;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.enums.VideoOrientation;
import coaching.SeriesItem;
import app.counters.EventCounterStorage;
import dispatch.SeriesDispatcher;
import display.DisplayAction;
import app.download2.GarviDexDownloadManager;
import app.download2.DownloadManager;
import entries.EntryViewAction;
import app.factories2.DispatchCallable;
import app.camera.EnumNames;
import app.language.NetworkStatusWatcher;
import app.onboarding.OnboardingTask;
import app.onboarding.OnboardingTask2;
import presenter.ScreenNamed;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import app.android.TaskRunner;
import config.TransformWork;
import app.storage.UserStorage;
import app.coaching.strings.StringProvider;
import app.garvidex.sync.GarviDexSyncTask;
import app.task.Capture;
import app.task.Task2;
import app.feed.createpost.TaskCallable;
import app.time.Clock;
import app.coaching2.TrainingOptions;
import views.ViewCommand;
import app.work.tasks.MultiTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

public final class GarviDexPresenter extends BaseCoachingPresenter implements DownloadManager.DownloadListener {
    public final AppComponent contentRepository;
    public final TrainingOptions tracker;
    public final UserStorage connectivity;
    public final GarviDexDownloadManager coachingManager;
    public final AnalyticsTracker userManager;
    public final GarviDexSyncTask analyticsLogger;
    public final StringProvider scheduler;
    public final RemoteConfig configProvider;
    public final EventCounterStorage navigator;
    public final Clock clock;
    public final NetworkStatusWatcher entitlements;
    /**
     * Series by id; a hit here lets fetchSeries skip the background load through TaskDispatcher
     * kind 8.
     */
    public final HashMap<String, GarviDex> seriesCache;
    /**
     * Entries by id, checked by getEntry before it loads in the background.
     */
    public final HashMap<String, GarviDexEntry> entryCache;
    /**
     * Entry lists by series id, filled by SeriesEntriesLoader when getEntriesForSeries misses.
     */
    public final HashMap<String, List<GarviDexEntry>> entriesBySeriesId;
    /**
     * Id of the current series. fetchSeries sets it, and reload, openCoaching, handleAction,
     * onViewDetached and onDownloadSuccess read it.
     */
    public String seriesId;
    public boolean autoPlayEnabled;
    public boolean showAll;
    public boolean showHidden;
    public boolean resumeOnStart;
    public boolean fullscreen;
    /** Whether the series screen was opened from a deeplink; the "Coaching Series Opened" event reports it as its source. */
    public boolean openedFromDeeplink;
    public final int modelVersion;
    /**
     * Rows for the current series. fetchSeries clears them, SeriesErrorHandler.apply3 replaces
     * them with a new mapped list, and openSeriesEntry searches them.
     */
    public List<SeriesItem> seriesItems;
    public final ArrayList selectedItems;

    public GarviDexPresenter(AppComponent appComponent, TrainingOptions trainingOptions, UserStorage userStorage, GarviDexDownloadManager garviDexDownloadManager, AnalyticsTracker featureFlags, GarviDexSyncTask garviDexSyncTask, StringProvider stringProvider, RemoteConfig remoteConfig, EventCounterStorage eventCounterStorage, Clock clock, NetworkStatusWatcher networkStatusWatcher) {
        // autoPlayEnabled and showAll start true and the other flags start false. fetchSeries
        // overwrites showAll and showHidden, and playEntry sets fullscreen.
        this.autoPlayEnabled = true;
        this.showAll = true;
        this.showHidden = false;
        this.resumeOnStart = false;
        this.fullscreen = false;
        this.modelVersion = 1;
        this.seriesCache = new HashMap<>();
        this.entryCache = new HashMap<>();
        this.entriesBySeriesId = new HashMap<>();
        this.seriesItems = new ArrayList<>();
        this.selectedItems = new ArrayList();
        this.contentRepository = appComponent;
        this.tracker = trainingOptions;
        this.connectivity = userStorage;
        this.coachingManager = garviDexDownloadManager;
        this.userManager = featureFlags;
        this.analyticsLogger = garviDexSyncTask;
        this.scheduler = stringProvider;
        this.configProvider = remoteConfig;
        this.navigator = eventCounterStorage;
        this.clock = clock;
        this.entitlements = networkStatusWatcher;
    }

    @Override
    public final void updateProgress(String id) {
        DownloadManager downloadManager = this.coachingManager;
        downloadManager.getClass();
        Task2.callInBackground(new OnboardingTask(3, downloadManager, id, this));
        getEntriesForSeries(id).onSuccessTask(new SeriesResultHandler(this, 3)).subscribe(new SeriesErrorCallbacks(this, 1), new ViewCommand(8));
        // Autoplay is only ever turned off here, and nothing in this class sets it back to true.
        // An empty entries list leaves the flag unchanged.
        if (downloadManager.entries.isEmpty()) {
            return;
        }
        this.autoPlayEnabled = false;
    }

    @Override
    public final void openCoaching(String entryId) {
        // The same Capture, starting at false, is handed to both EntryDownloadAction and
        // SeriesLoadCallbacks, so both steps see one holder.
        Capture capture = new Capture<>(Boolean.FALSE);
        getEntriesForSeries(this.seriesId).onSuccessTask(new EntryDownloadAction(this, entryId, capture), Task2.DEFAULT_EXECUTOR).subscribe(new SeriesLoadCallbacks(this, capture, 0), new SeriesErrorCallbacks(this, 0));
    }

    @Override
    public final void deleteSeries(String entryId) {
        UserStorage userStorage = this.connectivity;
        if (userStorage.isPremium()) {
            openSeriesEntry(entryId);
        } else {
            withView(new EntryViewAction(entryId, 2));
        }
    }

    @Override
    public final void playEntry(String id) {
        this.resumeOnStart = false;
        this.fullscreen = true;
        fetchSeries(id, false, false);
    }

    @Override
    public final void executeEntryAction(String entryId) {
        UserStorage userStorage = this.connectivity;
        // Only premium users reach the entry. Others get the subscribe offer.
        if (userStorage.isPremium()) {
            // SeriesResultHandler kind 0 chooses between routing and preloading. On failure,
            // SeriesErrorHandler kind 0 sends ScreenViewAction 7.
            getEntry(entryId).subscribe(new SeriesResultHandler(this, 0), new SeriesErrorHandler(this, 0));
            return;
        }
        withView(new EntryViewAction(entryId, 5));
    }

    @Override
    public final void refresh() {
        // Only posts ScreenViewAction kind 6 to the view on the UI thread; no data is reloaded.
        Task2.callOnUiThread(new ViewEventCallable(this, 0));
    }

    @Override
    public final void reload() {
        // With no series set there is nothing to fetch, so DispatchCallable kind 7 is posted
        // instead. Otherwise the last showAll and showHidden values are reused.
        if (this.seriesId != null) {
            fetchSeries(this.seriesId, this.showAll, this.showHidden);
        } else {
            Task2.callOnUiThread(new DispatchCallable(this, 7));
        }
    }

    @Override
    public final void onViewDetached(CoachingView screenNamed) {
        String currentSeriesId = this.seriesId;
        GarviDexDownloadManager garviDexDownloadManager = this.coachingManager;
        garviDexDownloadManager.getClass();
        // Passes the download manager and the current series id, which is null if no series was
        // fetched, to TaskDispatcher kind 20 in the background.
        Task2.callInBackground(new TaskDispatcher(20, garviDexDownloadManager, currentSeriesId));
    }

    @Override
    public final void handleAction(GarviDexAction garviDexAction) {
        // The type's ordinal picks the path: 0 runs executeEntryAction, 1 runs openSeriesEntry, 2
        // refreshes the current series, and any other value throws. Paths 0 and 1 throw when
        // b2_2.v0 holds for the entry id.
        int ordinal = garviDexAction.type.ordinal();
        String entryId = garviDexAction.entryId;
        if (ordinal == 0) {
            if (b2_2.v0(entryId)) {
                throw new RuntimeException("garviDexEntryId should be defined");
            }
            executeEntryAction(entryId);
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new RuntimeException("Unhandled enum case:" + garviDexAction.type.name());
            }
            GarviDexDownloadManager garviDexDownloadManager = this.coachingManager;
            String currentSeriesId = this.seriesId;
            // While the series is in progress in the download manager, only MultiTask kind 11 is
            // posted. Otherwise the entries go through SeriesRefreshCallbacks kind 2, and
            // SeriesResultHandler kind 2 hands each element to DispatchConsumer kind 8.
            if (garviDexDownloadManager.isInProgress(currentSeriesId)) {
                Task2.callOnUiThread(new MultiTask(this, 11));
                return;
            } else {
                getEntriesForSeries(currentSeriesId).onSuccess(new SeriesRefreshCallbacks(this, 2)).subscribe(new SeriesResultHandler(this, 2));
                return;
            }
        }
        if (b2_2.v0(entryId)) {
            throw new RuntimeException("garviDexEntryId should be defined");
        }
        openSeriesEntry(entryId);
    }

    public final void preloadEntry(GarviDexEntry garviDexEntry) {
        // Rebuilds the entry's row with progress 0, not forced, then starts its download with this
        // presenter as the listener.
        buildEntryItem(garviDexEntry, 0, false).subscribe(new SeriesErrorCallbacks(this, 4));
        String uid = garviDexEntry.getUid();
        this.coachingManager.downloadWithCallback(uid, this).subscribe(new ActionDispatcher2(23, this, garviDexEntry), new DisplayAction(10));
    }

    public final Task2 buildEntryItem(GarviDexEntry garviDexEntry, Integer progress, boolean forced) {
        // SeriesItemFactory builds the item off the UI thread, then SeriesErrorHandler kind 2 maps
        // it into seriesItems and passes it on.
        return Task2.callInBackground(new SeriesItemFactory(this, forced, garviDexEntry, progress)).onSuccess(new SeriesErrorHandler(this, 2));
    }

    public final Task2<List<GarviDexEntry>> getEntriesForSeries(String id) {
        // A cached list, even an empty one, is returned as is. Only a missing key starts
        // SeriesEntriesLoader kind 1, which queries the DAO and stores the result.
        List<GarviDexEntry> list = this.entriesBySeriesId.get(id);
        return list != null ? Task2.forResult(list) : Task2.callInBackground(new SeriesEntriesLoader(this, id, 1));
    }

    public final Task2<GarviDexEntry> getEntry(String entryId) {
        GarviDexEntry garviDexEntry = this.entryCache.get(entryId);
        // On a cache miss the entry is loaded by DispatchCallable kind 11 in the background.
        return garviDexEntry != null ? Task2.forResult(garviDexEntry) : Task2.callInBackground(new app.background2.DispatchCallable(11, this, entryId));
    }

    public final void openSeriesEntry(String entryId) {
        // The row is found with StringMatchPredicate kind 6; with no match, only TaskRunner kind
        // 11 is posted.
        Optional<SeriesItem> optionalFindFirst = this.seriesItems.stream().filter(new StringMatchPredicate(entryId, 6)).findFirst();
        if (!optionalFindFirst.isPresent()) {
            Task2.callOnUiThread(new TaskRunner(this, 11));
            return;
        }
        SeriesItem seriesItem = optionalFindFirst.get();
        // A locked row posts SeriesEntriesLoader kind 0, which sends EntryViewAction 3 for this
        // entry id.
        if (seriesItem.getLock() != null) {
            Task2.callOnUiThread(new SeriesEntriesLoader(this, entryId, 0));
            return;
        }
        int state = IntHelper.ordinal(seriesItem.getState());
        // Download state ordinal 1 posts TaskCallable kind 5. Ordinals 0 and 2 fall through to
        // fetching and preloading the entry, and any other ordinal reaches ViewEventCallable kind
        // 1 on the UI thread.
        if (state != 0) {
            if (state == 1) {
                Task2.callOnUiThread(new TaskCallable(5, this, seriesItem));
                return;
            } else if (state != 2) {
                Ln.e("GarviDexPresenter", "Unhandled enum case: %s", EnumNames.downloadStateName(seriesItem.getState()));
                Task2.callOnUiThread(new ViewEventCallable(this, 1));
                return;
            }
        }
        // SeriesResultHandler kind 1 preloads the entry; on failure SeriesErrorHandler kind 1
        // sends UiAction 29.
        getEntry(entryId).subscribe(new SeriesResultHandler(this, 1), new SeriesErrorHandler(this, 1));
    }

    public final void fetchSeries(String id, boolean showAll, boolean showHidden) {
        this.seriesId = id;
        this.showAll = showAll;
        this.showHidden = showHidden;
        GarviDexDownloadManager garviDexDownloadManager = this.coachingManager;
        garviDexDownloadManager.getClass();
        Task2.callInBackground(new OnboardingTask(3, garviDexDownloadManager, id, this));
        // Cleared before the load, so openSeriesEntry cannot match a row left over from the
        // previous series while the new one loads.
        this.seriesItems.clear();
        this.selectedItems.clear();
        // The holders are passed between steps of the chain: entries filled by SeriesDispatcher
        // kind 6, items passed into SeriesLoadContinuation, and two flags starting false that are
        // handed to the final callbacks.
        Capture entriesCapture = new Capture<>();
        Capture itemsCapture = new Capture<>();
        Capture shownFlag = new Capture<>(Boolean.FALSE);
        Capture loadedFlag = new Capture<>(Boolean.FALSE);
        // The series comes from cache or from TaskDispatcher kind 8. OnboardingTask2 then runs
        // through continueWithTask, so it runs whether or not that load succeeded; the later steps
        // use onSuccessTask and are skipped after a failure.
        GarviDex cachedSeries = this.seriesCache.get(id);
        (cachedSeries != null ? Task2.forResult(cachedSeries) : Task2.callInBackground(new TaskDispatcher(8, this, id)))
                .continueWithTask(new OnboardingTask2(3, this, shownFlag, id))
                .onSuccessTask(new SeriesDispatcher(6, this, entriesCapture, id))
                .onSuccessTask(new SeriesLoadContinuation(this, loadedFlag, entriesCapture, itemsCapture, id, 0))
                .subscribe(new TransformWork(this, shownFlag, loadedFlag, itemsCapture, 1), new SeriesLoadCallbacks(this, shownFlag, 1));
    }

    public final void routeEntry(GarviDexEntry garviDexEntry, CoachingView coachingView) {
        // An entry not yet downloaded gets a message when the device is offline.
        if (!this.coachingManager.isDownloaded(garviDexEntry) && !this.entitlements.isConnected()) {
            coachingView.showMessage(garviDexEntry.getUid());
            return;
        }
        // Only a video entry in fullscreen reaches the orientation check; audio, or any entry when
        // not fullscreen, falls through to showSubtitle.
        if (!garviDexEntry.getMediaType().isAudio() && this.fullscreen) {
            String uid = garviDexEntry.getUid();
            VideoOrientation videoOrientation = VideoOrientation.LANDSCAPE;
            // A missing orientation leaves LANDSCAPE as the default. valueOf throws
            // IllegalArgumentException for a string that names no VideoOrientation constant.
            String orientation = garviDexEntry.get(GarviDexEntry.videoOrientationProperty);
            if (orientation != null) {
                videoOrientation = VideoOrientation.valueOf(orientation);
            }
            if (videoOrientation == VideoOrientation.PORTRAIT) {
                coachingView.showError(uid);
                return;
            } else {
                coachingView.showError(uid);
                return;
            }
        }
        coachingView.showSubtitle(garviDexEntry.getUid());
    }

    @Override
    public final void onProgressChanged(int status, String entryId, Integer progress) {
        // The entry is passed through SeriesDayFilter with the status, and ActionDispatcher2 kind
        // 26 receives the result together with the reported progress.
        getEntry(entryId).flatMap(new SeriesDayFilter(status, 0, this)).subscribe(new ActionDispatcher2(26, this, progress), new SeriesErrorCallbacks(this, 3));
    }

    @Override
    public final void onDownloadSuccess(String entryId) {
        // capture starts true and goes to EntryDownloadAction and SeriesDispatcher kind 7.
        // capture2 starts empty and goes to SeriesLoadCallbacks kind 2 and the same
        // SeriesDispatcher.
        Capture capture = new Capture<>(Boolean.TRUE);
        Capture capture2 = new Capture<>();
        getEntriesForSeries(this.seriesId).flatMap(new EntryDownloadAction(this, capture, entryId)).onSuccessTask(new SeriesLoadCallbacks(this, capture2, 2)).subscribe(new SeriesDispatcher(7, this, capture2, capture), new SeriesRefreshCallbacks(this, 0));
    }

    @Override
    public final void onDownloadFailure(String entryId) {
        // A found entry goes to SeriesErrorCallbacks kind 2, and a failed lookup goes to
        // SeriesRefreshCallbacks kind 1.
        getEntry(entryId).subscribe(new SeriesErrorCallbacks(this, 2), new SeriesRefreshCallbacks(this, 1));
    }
}
