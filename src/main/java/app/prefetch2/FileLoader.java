/*
 * Opens a file path by loading it through the StoreHolder held in its EventStoreModule. It then
 * passes the result to dispatchers that are given a listener pointing back at this presenter.
 */
package app.prefetch2;

import androidx.compose.ui.platform.b2_2;

import app.community.TaskCallable;
import video.VideoPresenter;
import presenter2.CallbackDispatcher;
import app.rituals.RitualCallbackDispatcher;
import app.task.Task2;
import app.today2.ActionDispatcher;

public final class FileLoader extends VideoPresenter {

    public final EventStoreModule module;


    public FileLoader(EventStoreModule module) {
        this.module = module;
    }


    @Override public final void openUrl(String path) {
        EventStoreModule.Listener webListener = new EventStoreModule.Listener() {};
        webListener.module = this;

        EventStoreModule webModule = module;
        StoreHolder storeHolder = webModule.store;

        // getClass throws if the holder is null. When b2_2.v0 accepts the path, the chain starts
        // from an errored IllegalArgumentException task, so the store callable never runs.
        storeHolder.getClass();
        (b2_2.v0(path) ? Task2.forError(new IllegalArgumentException("File path is null or empty")) :
                Task2.call(new TaskCallable(21, storeHolder, path)))
                .flatMap(new ActionDispatcher(19, webModule, path))
                .subscribe(new CallbackDispatcher(22, webListener, path),
                        new RitualCallbackDispatcher(17, path, webListener));
    }

}
