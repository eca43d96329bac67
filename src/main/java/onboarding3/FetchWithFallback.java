/*
 * Continuation that picks the next step after a holdout lookup. It runs a downloader task for one
 * holdout state and otherwise fetches remote config with the stored forceFetch flag.
 */
package onboarding3;

import app.android.TaskRunner;
import app.task.Continuation2;
import app.task.Task2;

import holdout.HoldoutData;

public final class FetchWithFallback implements Continuation2 {

    public final RemoteConfigDownloader downloader;
    public final boolean forceFetch;

    public FetchWithFallback(RemoteConfigDownloader remoteConfigDownloader, boolean bl) {
        this.downloader = remoteConfigDownloader;
        this.forceFetch = bl;
    }

    @Override
    public final Object continueWith(Task2 task) { 
        RemoteConfigDownloader downloader = this.downloader;
        downloader.getClass();
        // Example: a faulted task, a null result or a HoldoutData state other than 2 all lead to
        // fetchRemoteConfig(forceFetch); only state 2 runs TaskRunner(downloader, 16) through
        // Task2.call.
        return !task.isFaulted() && task.getResult() != null && ((HoldoutData) task.getResult()).getState() == 2 ? Task2.call(new TaskRunner(downloader, 16)) : downloader.fetchRemoteConfig(this.forceFetch);
    }

}
