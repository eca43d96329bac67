/*
 * Presenter that listens to remote config only while its view is attached. On each fetch callback
 * it starts a MultiTask in the background and sends the result to a ResultConsumer and any error
 * to an ErrorConsumer.
 */
package app.notes;

import consumers.ResultConsumer;

import errors.ErrorConsumer;

import app.work.tasks.MultiTask;

import remoteconfig.RemoteConfig;

import app.task.Task2;

import app.webtab.WebTabConfigProvider;

public final class NotePresenter extends BasePresenter implements RemoteConfig.RemoteConfigListener {

    public final WebTabConfigProvider webTabConfigProvider;
    public final RemoteConfig remoteConfig;

    /**
     * Both start as empty strings, not null.
     */
    public String title = "";
    public String body = "";

    public NotePresenter(RemoteConfig remoteConfig, WebTabConfigProvider webTabConfigProvider) {
        this.webTabConfigProvider = webTabConfigProvider;
        this.remoteConfig = remoteConfig;
    }

    /**
     * The success flag is not read, so the background task also runs after a failed fetch.
     */
    @Override
    public final void onFetch(boolean success) {
        Task2.callInBackground(new MultiTask(this, 29))
                .subscribe(new ResultConsumer(this, 18), new ErrorConsumer(this, 12));
    }

    @Override
    public final void onViewAttached(NoteView view) {
        remoteConfig.addListener(this);
    }

    @Override
    public final void onViewDetached(NoteView view) {
        remoteConfig.removeListener(this);
    }
}
