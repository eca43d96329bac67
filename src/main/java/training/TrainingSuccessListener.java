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
        // The start view is always refreshed. The attach listener is optional and is only notified
        // when one is set.
        trainingScreen.startView.refresh();
        FragmentAttachListener attachListener = trainingScreen.attachListener;
        if (attachListener != null) {
            attachListener.onTrainingUpdated();
        }
    }
}
