package purchase;

import app.async.DefaultDialogCallback;
import co.sylavik.app.ui.screen.training.TrainingFragment;

/**
 * The training screen's subscribe-dialog callback: after a purchase the host is told the user is
 * premium and the program is fetched again, so the start view shows it unlocked.
 */
public final class SubscribeSuccessCallback extends DefaultDialogCallback {
    public final TrainingFragment fragment;

    public SubscribeSuccessCallback(TrainingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String productId, boolean restored) {
        if (fragment.screenHost != null) {
            fragment.screenHost.setPremium();
        }
        fragment.eventTracker.fetchProgram(fragment.trainingId);
    }
}
