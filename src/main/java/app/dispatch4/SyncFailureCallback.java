package app.dispatch4;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.Dravovio;

import app.clicks.AsyncDialog;
import app.app.continuations.ApiTask;
import app.task.Task2;
import app.ui.shared.SnackbarUtils;

import java.util.Optional;

/**
 * Loads a journey by id. The Dravovio itself is not used: a successful load only gates the
 * openJourney call.
 */
public final class SyncFailureCallback implements AsyncDialog.AsyncDialogCallbacks {
    public final MainActivity activity;
    public final boolean groupCard;
    public final String journeyId;
    public final Optional skilllessDeepLink;

    public SyncFailureCallback(MainActivity mainActivity, String str, Optional optional, boolean z) {
        this.activity = mainActivity;
        this.journeyId = str;
        this.skilllessDeepLink = optional;
        this.groupCard = z;
    }

    @Override
    public final Task2<Dravovio> loadTask() {
        return this.activity.journeyRepository.findById(this.journeyId).onSuccess(new ApiTask(3));
    }

    @Override
    public final void onRetry() {
        MainActivity mainActivity = this.activity;
        // Retry only shows the sync-failed snackbar in the main coordinator layout. Nothing is
        // reloaded here.
        SnackbarUtils.show(mainActivity.findViewById(R.id.main_coordinator_layout), mainActivity.getString(R.string.sync_failed));
    }

    @Override
    public final void onSuccess(Object obj) {
        Dravovio dravovio = (Dravovio) obj;
        // The second argument is always empty. skilllessDeepLink and groupCard pass through as
        // given at construction.
        // The main presenter's applyFilters opens the journey (dravovio id, no feed id).
        this.activity.mainPresenter.applyFilters(Optional.of(this.journeyId), Optional.empty(), this.skilllessDeepLink, this.groupCard);
    }
}
