package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskCompleter;

/**
 * Receives the review dialog's result and completes the review flow's task with it.
 */
public final class ReviewResultReceiver extends ResultReceiver {
    private final TaskCompleter completer;

    public ReviewResultReceiver(Handler handler, TaskCompleter completer) {
        super(handler);
        this.completer = completer;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completer.setResult(null);
    }
}
