/*
 * Resolves a content minor version for a language, answering from a per-language cache or from one
 * shared in-flight fetch. The cache and the two pending fields are read and written only under
 * lock. A fetch builds a URL from the current content config, asks ContentService for it, and
 * TaskContinuation 0 turns the reply into an Integer. SwitchingCallback 7 and ActionDispatcher 3
 * are then chained onto that task.
 */
package app.content4;

import app.camera.impl.ActionDispatcher;
import app.callbacks3.SwitchingCallback;
import app.content.sync.VersionApi;
import app.task.Task2;

import co.sylavik.app.data.source.remote.content.ContentService;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ContentConfigHolder;

import java.util.HashMap;
import java.util.Objects;

public final class MinorVersionProviderImpl implements VersionApi {
    public final ContentService contentService;
    public final HashMap cache = new HashMap();
    public final ContentConfigHolder urlProvider;
    /**
     * Together with pendingLanguage, this names the fetch in flight. A call for another language
     * overwrites both, so only the most recent fetch can be joined.
     */
    public Task2<Integer> pendingRequest;
    private String pendingLanguage;
    public final Object lock = new Object();

    public MinorVersionProviderImpl(ContentService contentService, ContentConfigHolder contentConfigHolder) {
        this.contentService = contentService;
        this.urlProvider = contentConfigHolder;
    }

    @Override
    public final void clearCache() {
        synchronized (this.lock) {
            this.cache.clear();
        }
    }

    @Override
    public final Task2<Integer> getMinorVersion(String language) {
        synchronized (this.lock) {
            if (this.cache.containsKey(language)) {
                return Task2.forResult((Integer) this.cache.get(language));
            }
            // While a fetch for the same language is in flight, callers get that same task instead
            // of starting another fetch.
            Task2<Integer> task2 = this.pendingRequest;
            if (task2 != null && Objects.equals(language, this.pendingLanguage)) {
                return task2;
            }
            String buildUrlForMinorVersionFetch = this.urlProvider.cachedConfig.get().buildUrlForMinorVersionFetch(language, ".json?shallow=true");
            Ln.d("ContentApiMinorVersionProviderImpl", "getMinorVersion, language: %s, url: %s", language, buildUrlForMinorVersionFetch);
            this.pendingLanguage = language;
            // pendingRequest keeps the task as it stands after TaskContinuation 0, while the
            // caller gets the task after the two later steps. A caller that joins an in-flight
            // fetch therefore receives the earlier stage.
            return (this.pendingRequest = this.contentService.getMinorVersion(buildUrlForMinorVersionFetch).continueWith(new TaskContinuation(0, this, buildUrlForMinorVersionFetch)))
                    .continueWithTask(new SwitchingCallback(this, 7))
                    .peek(new ActionDispatcher(3, this, language));
        }
    }
}
