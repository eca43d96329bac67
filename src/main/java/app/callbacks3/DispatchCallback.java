package app.callbacks3;

import app.backup.restore.TaskSupplier;
import app.circle2.CircleConfig;
import app.circles.create.CreateCircleView;
import app.circles2.CirclesRepositoryImpl;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.task.Continuation2;
import app.task.Task2;
import app.ui.listeners.CompleteHabitViewManager;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleRequestJson;
import goal.GoalRelatedHabitHandler;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Callbacks selected by {@code kind} over a target and one captured value: view actions, task
 * continuations, error handlers and restore steps. A kind without a branch in the called method
 * throws IllegalStateException.
 */
public final class DispatchCallback implements BasePresenter.ViewAction, Continuation2, Callback, TaskSupplier,
        GoalRelatedHabitHandler {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchCallback(int kind) {
        this(kind, null, null);
    }

    public DispatchCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 19:
                // The loaded circle is the presenter's form (its edit submit and delete read it)
                // and fills the edit form.
                ((app.circles.create.CreateCirclePresenter) this.target).form = (CircleConfig) this.argument;
                ((CreateCircleView) view).showCircle((CircleConfig) this.argument);
                return;
            case 22:
                // The series' rows are reloaded after a progress update (SeriesErrorCallbacks 1):
                // the view shows the presenter's rows again.
                ((coaching2.CoachingView) view).showEntries((java.util.List) ((coaching2.GarviDexPresenter) this.target).seriesItems);
                return;
            case 20: {
                // The aggregated feed's first load from its cached posts (async.TaskContinuation3 15):
                // the posts found show as a fresh start; a failed load was answered before (hideLoading).
                app.task.Task2 load = (app.task.Task2) this.argument;
                if (!load.isFaulted() && !load.isCancelled()) {
                    ((actions.AggregatedFeedPresenter) this.target).showFeedItems((actions.FeedView) view,
                            (java.util.List) load.getResult(), true);
                }
                return;
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (this.kind) {
            case 18: {
                // Sends the built update request for the circle being edited.
                CirclesRepositoryImpl repository = (CirclesRepositoryImpl) this.target;
                String circleId = (String) this.argument;
                return repository.remoteApi.updateCircle(circleId, (UpdateCircleRequestJson) task.getResult());
            }
            case 15: {
                // The holdout assignment fetched for the onboarding (HoldoutManager): a failed fetch
                // keeps the assignment stored before it; a fetched one is stored (a named holdout is
                // live, none is "none") with the time, as loadCachedHoldout reads it back.
                holdout.HoldoutManager manager = (holdout.HoldoutManager) this.target;
                holdout.HoldoutConfig cached = (holdout.HoldoutConfig) this.argument;
                if (task.isFaulted() || task.isCancelled() || task.getResult() == null) {
                    Ln.w("HoldoutConfigProvider", task.getError(), "Holdout assignment not fetched, keeping %s", cached.holdoutName);
                    return cached;
                }
                String name = ((co.sylavik.shared.config.remoteconfig.repositorybased.holdout.data.model.json.HoldoutConfigJson)
                        task.getResult()).holdoutName;
                int state = androidx.compose.ui.platform.b2_2.v0(name) ? 1 : 2;
                org.joda.time.DateTime now = manager.clock.now();
                manager.prefs.prefs.putString("holdout_name", name);
                manager.prefs.prefs.putString("holdout_state", app.database.StateHelpers.lowercaseStateName(state));
                manager.prefs.prefs.putDate("holdout_fetch_time", now);
                return new holdout.HoldoutConfig(name, state, cached.holdoutKey, now);
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 3:
                Ln.e("OnboardingPresenter", (Exception) value, "Unable to show the letter tip");
                return;
            case 29:
                Ln.e("JournalEditorMviHost", (Exception) value, "Unable to save journal entry");
                return;
            default:
                throw unhandled();
        }
    }

    @Override
    public final Task2<GarviDexModel> call() {
        switch (this.kind) {
            case 16: {
                // The backup restore's step after its files are in place: the restored data is
                // brought up from the version of the app that last wrote it (the default storage's
                // "appVersion", as AppVersionQueries stores it, reloaded from the restored database;
                // none: no version) through the app's updates (BackupUrlContinuation 1).
                app.backup.restore.RestoreBackupUseCase restore = (app.backup.restore.RestoreBackupUseCase) this.target;
                return Task2.call(() -> (long) restore.backupFiles.get("co.thefab.shape")
                        .getInt(update.AppUpdateManager.KEY_LAST_VERSION, update.AppUpdateManager.NONE))
                        .onSuccess(new app.backup.restore.BackupUrlContinuation(restore, 1));
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final void onShowMyCurrentGoalClicked() {
        switch (this.kind) {
            case 4: {
                // The goal-related habit dialog's "show my current goal": opens the skill level held.
                CompleteHabitViewManager manager = (CompleteHabitViewManager) this.target;
                manager.getContext().startActivityForResult(
                        SkillLevelActivity.createIntent(manager.getContext(), (SkillLevel) this.argument), 101);
                return;
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final void onCloseClicked() {
        switch (this.kind) {
            case 4:
                // Closing the goal-related habit dialog leaves the ritual screen as it is.
                return;
            default:
                throw unhandled();
        }
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("DispatchCallback: no branch for kind " + this.kind);
    }
}
