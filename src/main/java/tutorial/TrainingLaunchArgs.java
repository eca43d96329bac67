package tutorial;

import android.content.Intent;

import co.sylavik.shared.util.Callbacks;

import training.TrainingItem;

/**
 * Puts the tapped training on the intent that starts the playing screen: its id under the
 * "trainingId" extra, the key the training screen reads.
 */
public final class TrainingLaunchArgs implements Callbacks.Callback<Intent> {
    public final TrainingItem trainingItem;

    public TrainingLaunchArgs(TrainingItem trainingItem) {
        this.trainingItem = trainingItem;
    }

    @Override
    public final void accept(Intent intent) {
        intent.putExtra("trainingId", trainingItem.id);
    }
}
