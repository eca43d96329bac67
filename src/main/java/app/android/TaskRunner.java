package app.android;

import app.calendar.AvailabilityChecker;
import app.content3.ItemsObservable;
import app.fetch.FetchListener;
import app.habit3.CreateHabitPresenter;
import app.members.MemberListPresenter;
import app.mvi2.Consumer2;
import app.mvi2.MviContainer;
import app.remoteconfig2.ConfigProviderFactory;
import app.remoteconfig2.RemoteConfigManager2;
import app.storage2.FileStorage;
import co.sylavik.app.android.LorviTroService;
import co.sylavik.shared.data.EditorialStackedButtons;
import co.sylavik.shared.util.JsonMapper;
import com.yahoo.squidb.data.SquidCursor;
import editorial2.EditorialStackButtonMapper;
import editorial2.EditorialStackedButtonsDataSource;
import editorial2.StoreItem;
import superpower.SuperPowerListPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Background or UI-thread call that runs one of several behaviours, selected by {@code kind}, on
 * {@code target}. The callers hand it to Task2.call and its variants.
 */
public final class TaskRunner implements Callable {
    /**
     * Selects the branch in call. A kind without a branch throws IllegalStateException.
     */
    public final int kind;
    /**
     * The runtime type must match what the chosen kind casts it to, or call throws
     * ClassCastException.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                // The habit icon for the notification's large icon; the continuation rebuilds the
                // foreground notification with it.
                LorviTroService service = (LorviTroService) this.target;
                return service.picasso.load(service.habitIcon).get();
            }
            case 8: {
                // The restore's download directory starts empty (as the backup's own "backup"
                // directory, DeferredTask 16): only the downloaded backup is restored from it.
                FileStorage fileStorage = ((app.backup.restore.RestoreBackupUseCase) this.target).fileStore;
                if (fileStorage.exists2("restore")) {
                    app.files.FileStorageUtils.resetDirectory(fileStorage, "restore");
                } else {
                    fileStorage.createDirectory2("restore");
                }
                return null;
            }
            case 5: {
                ((Runnable) this.target).run();
                return null;
            }
            case 6: {
                // Initial load of the cached values, written by FetchCallback after each fetch. A
                // missing cache file gives null, which FetchCallback logs as "not cached yet".
                ConfigProviderFactory source = (ConfigProviderFactory) this.target;
                FileStorage fileStorage = (FileStorage) source.secondProvider;
                File cacheFile = fileStorage.getFileIn("cache", (String) source.fifthProvider);
                if (!cacheFile.exists()) {
                    return null;
                }
                String json = fileStorage.readText(cacheFile.getAbsolutePath());
                return ((JsonMapper) source.thirdProvider).fromJson(json, Map.class);
            }
            case 9: {
                // The circle whose members are shown; the continuation maps it to its id.
                MemberListPresenter presenter = (MemberListPresenter) this.target;
                return presenter.liveDravoVioManager.getLastJoinedFeedId();
            }
            case 11: {
                // A tapped entry that is not among the series' rows (GarviDexPresenter.openSeriesEntry):
                // the retry state shows, as for a row in a state the presenter does not know.
                ((coaching2.GarviDexPresenter) this.target).withView(new views.ViewCommand(10));
                return null;
            }
            case 10: {
                // The circles welcome's start (DefaultScreenPresenter.onStart): the joined circles
                // are synced; on the UI thread the view then shows what the result calls for
                // (actions.ActionDispatcher 2), or the sync's error (app.callback.CallbackDispatcher 25).
                app.presenter.DefaultScreenPresenter presenter = (app.presenter.DefaultScreenPresenter) this.target;
                return presenter.syncJoinedCirclesUseCase.sync().subscribe(new actions.ActionDispatcher(presenter, 2),
                        new app.callback.CallbackDispatcher(presenter, 25));
            }
            case 14: {
                // Initial load of every stored button, mapped back to store items.
                EditorialStackedButtonsDataSource dataSource = (EditorialStackedButtonsDataSource) this.target;
                List<StoreItem> buttons = new ArrayList<>();
                SquidCursor<EditorialStackedButtons> cursor = dataSource.database.query(EditorialStackedButtons.class, new md0.b0_2(EditorialStackedButtons.columns));
                try {
                    while (cursor.moveToNext()) {
                        EditorialStackedButtons row = new EditorialStackedButtons();
                        row.readPropertiesFromCursor(cursor);
                        buttons.add(EditorialStackButtonMapper.fromRecord(row));
                    }
                } finally {
                    cursor.close();
                }
                return buttons;
            }
            case 15: {
                return ((ItemsObservable) this.target).source.getRecentConfig();
            }
            case 16: {
                // A user in a live holdout keeps the remote config as it is (FetchWithFallback):
                // nothing is fetched.
                co.sylavik.shared.Ln.i("OnboardingRemoteConfigDownloader", "In a holdout: remote config not fetched");
                return app.functional.GarviDexModel.INSTANCE;
            }
            case 17: {
                // Prefetches the images of the first onboarding steps; a newer fetch cancels this
                // one through pendingRequest.
                FetchListener listener = (FetchListener) this.target;
                listener.tracker.prefetchImages(listener.scheduler.loadOnboarding().onboarding.getSteps(), null, listener.pendingRequest);
                return null;
            }
            case 21: {
                // A streak trophy is awarded (TrophyLevel1AwardTask, TrophyLevel2AwardTask): today's
                // streak day goes up one trophy level.
                return ((app.calendar.UserSessionHolder) this.target).session.getNextRound();
            }
            case 22: {
                return ((AvailabilityChecker) this.target).isAvailable();
            }
            case 25: {
                // Posts the current state to every state subscriber on the UI thread.
                MviContainer container = (MviContainer) this.target;
                container.stateLock.lock();
                try {
                    for (Object subscriber : container.stateSubscribers.values()) {
                        ((Consumer2) subscriber).accept(container.state);
                    }
                } finally {
                    container.stateLock.unlock();
                }
                return null;
            }
            case 26: {
                // The continuation shows the loaded list; trackAddingCompleted counts it.
                SuperPowerListPresenter presenter = (SuperPowerListPresenter) this.target;
                presenter.superPowers = presenter.repository.getSelectedSuperPowersForChallengeId(presenter.challengeId);
                return presenter.superPowers;
            }
            case 27: {
                // Whether another habit already has this name.
                CreateHabitPresenter presenter = (CreateHabitPresenter) this.target;
                return presenter.habitRepository.existsFor(presenter.habit.getName(), presenter.habit.getUid());
            }
            case 28: {
                return ((presenter2.GarviDexPresenter) this.target).buildCategoryList();
            }
            default:
                throw new IllegalStateException("TaskRunner: no branch for kind " + this.kind);
        }
    }
}
