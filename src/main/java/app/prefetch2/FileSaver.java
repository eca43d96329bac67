/*
 * Loads a URL through the ProcessorHolder's store, maps the result to a TransportType, and routes
 * it to handlers that share one Capture and one SourceCallback. EventsQueryCallback fills the
 * Capture with the transport in the first subscribe step, and both final handlers receive that
 * same Capture.
 */
package app.prefetch2;

import androidx.compose.ui.platform.b2_2;

import app.camera2.DispatchingCallback;
import app.callbacks.MixedCallback;
import app.community.TaskCallable;
import app.congrat.CompositeCallback;
import app.rituals.RitualCallbackDispatcher;
import app.task.Capture;
import app.task.Task2;

public final class FileSaver extends PrefetchPresenter {

    public final ProcessorHolder owner;


    public FileSaver(ProcessorHolder owner) {
        this.owner = owner;
    }


    @Override public final void showError(String url) {
        ProcessorHolder.Callback listener = new SourceCallback();

        // A shared mutable slot, written by EventsQueryCallback.accept and also handed to
        // DispatchingCallback and CompositeCallback.
        Capture<TransportType> oldTransport = new Capture<>();

        ProcessorHolder module = owner;

        StoreHolder store = module.source;

        store.getClass();
        (b2_2.v0(url) ? Task2.forError(new IllegalArgumentException("File path is null or empty")) :
                Task2.call(new TaskCallable(21, store, url)))
                .map(new MixedCallback(11)::map)
                .subscribe(new EventsQueryCallback(oldTransport, listener, url))
                .flatMap(new RitualCallbackDispatcher(18, module, url))
                .subscribe(new DispatchingCallback(22, listener, oldTransport, url),
                        new CompositeCallback(url, listener, oldTransport));
    }

    /**
     * Listener that gives access to the presenter it was created by.
     */
    public final class SourceCallback implements ProcessorHolder.Callback {
        /**
         * Lets EventsQueryCallback reach this presenter to post the NETWORK screen event.
         */
        public FileSaver getPresenter() {
            return FileSaver.this;
        }
    }

}
