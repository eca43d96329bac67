/*
 * Contract for the presenter that drives a MainView. Subclasses supply filtering, the start and
 * finish of the flow, tab selection and status text. They also supply the sync, refresh, config
 * and user-data loads, each returned as a Task2 that the caller can chain on.
 */
package app.challenge;

import app.auth.AuthProvider;
import app.task.Task2;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.RitualType;
import java.util.Optional;
import presenter.BasePresenter;

public abstract class MainPresenterBase extends BasePresenter<MainView> {
    public abstract void applyFilters(Optional primary, Optional secondary, Optional tertiary, boolean force);

    public abstract void dismiss();

    public abstract void finishFlow();

    public abstract Task2<Void> requestSync();

    public abstract Task2<Void> requestRefresh();

    public abstract void startFlow();

    public abstract void selectTab(String tab);

    public abstract Task2<SkillLevel> loadConfig();

    public abstract void setStatus(RitualType ritualType);

    public abstract void setStatusMessage(RitualType ritualType, String message);

    public abstract void refreshData();

    /**
     * The auth id is never read, so every auth event leads to the same full refreshData call.
     */
    public void onAuthEvent(AuthProvider.AuthId authId) {
        this.refreshData();
    }

    public abstract Task2<Void> fetchUserData();

    public abstract void resetState();
}
