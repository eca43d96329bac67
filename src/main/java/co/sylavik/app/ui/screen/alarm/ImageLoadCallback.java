/*
 * Bridges an image-load callback to a TaskCompletionSource2: success completes it with a null
 * result, and failure completes it with an exception that names the activity's ritualImage and
 * wraps the cause.
 */
package co.sylavik.app.ui.screen.alarm;

import app.task.TaskCompletionSource2;

public final class ImageLoadCallback implements xc0.b_2 {
    public final PopupAlarmActivity activity;

    public final TaskCompletionSource2 emitter;

    public ImageLoadCallback(PopupAlarmActivity activity, TaskCompletionSource2 emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Exception e) {
        emitter.setError(new Exception("Failed to load ritual image: " + activity.ritualImage, e));
    }

    @Override
    public void onSuccess() {
        emitter.setResult(null);
    }
}
