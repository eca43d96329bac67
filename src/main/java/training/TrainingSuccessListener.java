package training;

import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.training.TrainingFragment;

import app.async.DefaultDialogCallback;

public final class TrainingSuccessListener extends DefaultDialogCallback {

    public final TrainingFragment trainingScreen;

    public TrainingSuccessListener(TrainingFragment trainingScreen) {
        this.trainingScreen = trainingScreen;
    }

    @Override
    public final void onSuccess(String analyticsEvent, boolean remoteSync) {
        TrainingFragment trainingScreen = this.trainingScreen;
        // The purchase went through, so the start view always unlocks. The host is optional and is
        // only notified when one is attached.
        trainingScreen.startView.unlock();
        FragmentAttachListener attachListener = trainingScreen.screenHost;
        if (attachListener != null) {
            attachListener.onTrainingUpdated();
        }
    }
}
