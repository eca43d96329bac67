package co.sylavik.app.ui.screen.alarm;

import app.task.p_2;

/**
 * Passes an image load result to the emitter. Failures carry the ritual image name for context.
 */
public final class ImageLoadCallback implements xc0.b_2 {
    public final PopupAlarmActivity activity;

    public final p_2 emitter;

    public ImageLoadCallback(PopupAlarmActivity activity, p_2 emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Exception e) {
        emitter.b(new Exception("Failed to load ritual image: " + activity.ritualImage, e));
    }

    @Override
    public void onSuccess() {
        emitter.c(null);
    }
}
