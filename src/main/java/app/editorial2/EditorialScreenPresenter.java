package app.editorial2;

import android.os.Handler;
import android.os.Looper;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A type that app.remoteconfig.SwitchFunction uses; it keeps the selected editorial tab.
 */
public class EditorialScreenPresenter extends BasePresenter<EditorialView> {
    /** The key of the selected editorial tab (app.callback.ConsumerAdapter 4 stores it). */
    public String selection;

    /** The action the screen was opened with, run on its next load (app.dailycheck.DeferredTask 18); null for none. */
    public EditorialPresenter.PendingAction pendingAction;

    /** Times the editorial loads (EditorialCollectionLoadCallback stops it once a load is shown). */
    public final LoadTimer loadTimer = new LoadTimer();

    public final Object editorialDataProvider;
    public final Object analyticsTracker;
    public final Object appComponent;
    public final Object clock;
    public final Object editorialSettings;

    /** app.factories.ServiceFactory3 builds it with these values, kept as given. */
    public EditorialScreenPresenter(Object editorialDataProvider, Object analyticsTracker, Object appComponent, Object clock, Object editorialSettings) {
        this.editorialDataProvider = editorialDataProvider;
        this.analyticsTracker = analyticsTracker;
        this.appComponent = appComponent;
        this.clock = clock;
        this.editorialSettings = editorialSettings;
    }

    /** Runs the task on the main thread (app.alnotra.listeners.ConfigMapper 15). */
    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Hands a loaded editorial to the attached screen (app.remoteconfig.SwitchFunction 6). */
    public void post(BasePresenter.ViewAction<ScreenNamed> action) {
        withView(action::accept2);
    }
}
