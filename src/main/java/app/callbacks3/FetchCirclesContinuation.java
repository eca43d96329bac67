package app.callbacks3;

import app.functional.Callback;

import circles2.CircleRepository;

import co.sylavik.shared.Ln;

import java.util.Collection;

/**
 * Kind 17: the local fetch of missing circles failed (ActionDispatcher2 15). The pending fetch
 * kept for those ids is dropped from the repository's cache (evictCircles), so the next request
 * fetches them again instead of reusing the failed task.
 */
public final class FetchCirclesContinuation implements Callback<Exception> {
    public final int kind;
    public final CircleRepository repository;
    public final Collection<String> ids;

    public FetchCirclesContinuation(int kind, CircleRepository repository, Collection<String> ids) {
        this.kind = kind;
        this.repository = repository;
        this.ids = ids;
    }

    @Override
    public void accept(Exception error) {
        Ln.w("CircleRepository", error, "Unable to fetch circles %s", ids);
        for (String id : ids) {
            repository.evictCircles(id);
        }
    }
}
