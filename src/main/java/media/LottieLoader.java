package media;

import android.content.Context;

import app.clicks.TaskContinuation;
import app.lottie.LottieRequest;
import app.lottie.PreloadLottieRequest;
import app.prefetch2.EventStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads lottie animations by url. A load starts reading the animation's json through the store at
 * once and hands back the request, which fills a view or drawable once the json is parsed
 * (app.clicks.TaskContinuation kind 10 parses it into the request). Requests are kept per url, so a
 * later load of the same url reuses the one already started unless reloadIfCached asks for a new
 * read.
 */
public final class LottieLoader {
    public final Context context;
    public final EventStore store;
    public final Map<String, LottieRequest> requests = new HashMap<>();

    public LottieLoader(Context context, EventStore store) {
        this.context = context;
        this.store = store;
    }

    public synchronized LottieRequest load(String pictureUri, boolean reloadIfCached) {
        LottieRequest cached = requests.get(pictureUri);
        if (cached != null && !reloadIfCached) {
            return cached;
        }
        PreloadLottieRequest request = new PreloadLottieRequest(context, store, pictureUri);
        store.loadString(pictureUri).continueWith(new TaskContinuation(request, 10));
        requests.put(pictureUri, request);
        return request;
    }
}
