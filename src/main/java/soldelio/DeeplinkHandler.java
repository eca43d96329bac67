/*
 * Loads a deeplink for an Input along one of two task paths, chosen by whether its dravoVioId is
 * empty. An empty id resolves the raw deeplink and runs a single task; otherwise a background task
 * is followed by a background continuation and then a UI-thread continuation, the last two sharing
 * one SetOnceCapture.
 */
package soldelio;

import app.async.ResultContinuation;
import app.clicks.TaskDispatcher;
import app.functional.GarviDexModel;
import app.lottie.CompositeTask;
import app.repository.AppComponent;
import app.repository.TaskCallable;
import app.task.SetOnceCapture;
import app.task.Task2;

import app.links.DeeplinkLaunchData;
import app.congrat.scenes.DeeplinkLauncher;
import deeplink.DeepLinkResolver;

import feed.FeedId;

import java.util.Optional;

import text.TextFormatter;

public final class DeeplinkHandler {
    public final AppComponent contentRepository;
    public final DeepLinkResolver deeplinkResolver;
    public final DeeplinkRepository feedRepository;
    public final TextFormatter launchGateway;
    public final DeeplinkLauncher<?> launcher;

    /**
     * Request for loadDeeplink; SoldeLioValue implements it and rejects null fields.
     */
    public static abstract class Input {
        public abstract String getDeeplink();

        public abstract DeeplinkLaunchData getDeeplinkLaunchData();

        public abstract Optional<FeedId> getFeedId();

        public abstract String getDravoVioId();
    }

    /**
     * The concrete DeeplinkDelegateRepository is stored as a DeeplinkRepository, and the argument
     * order differs from the field order.
     */
    public DeeplinkHandler(AppComponent contentRepository, TextFormatter launchGateway, DeepLinkResolver deeplinkResolver, DeeplinkLauncher launcher, DeeplinkDelegateRepository feedRepository) {
        this.contentRepository = contentRepository;
        this.launchGateway = launchGateway;
        this.deeplinkResolver = deeplinkResolver;
        this.feedRepository = feedRepository;
        this.launcher = launcher;
    }

    public final Task2<GarviDexModel> loadDeeplink(Input input) {
        SetOnceCapture courseUpdateStateCapture = new SetOnceCapture();
        // getDravoVioId must be non-null, or this throws NullPointerException.
        if (input.getDravoVioId().isEmpty()) {
            String extractedDeeplink = this.deeplinkResolver.resolve(input.getDeeplink());
            return Task2.call(new TaskCallable(3, this, extractedDeeplink, input));
        }
        // The capture is created per call, so separate loads never share it.
        return Task2.callInBackground(new TaskDispatcher(18, this, input)).continueWith(new CompositeTask(7, this, input, courseUpdateStateCapture), Task2.BACKGROUND_EXECUTOR, null).continueWith(new ResultContinuation(13, this, input, courseUpdateStateCapture), Task2.UI_THREAD_EXECUTOR);
    }
}
