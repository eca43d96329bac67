package actions;

import android.view.View;

import co.sylavik.app.ui.screen.training.TrainingFragment;

/**
 * Merged click listener: {@code kind} selects what a tap on the target does. Kind 3 is the
 * training screen's remove-download snackbar action: it removes the training's download.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                TrainingFragment fragment = (TrainingFragment) target;
                fragment.eventTracker.removeDownload(fragment.trainingId);
                return;
            }
            default:
                throw new IllegalStateException("Unknown click action kind " + kind);
        }
    }
}
