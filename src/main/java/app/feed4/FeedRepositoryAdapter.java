package app.feed4;

import java.util.List;

import app.functional.Callback;
import app.functional.ThrowingFunction;

import app.operation.PredicateFilter;

/**
 * Links list results back to the repository. As a callback it replaces the memory cache; as a
 * function it picks the first post that passes the filter.
 */
public final class FeedRepositoryAdapter implements ThrowingFunction, Callback {
    public final CirclesFeedRepository repository;

    public FeedRepositoryAdapter(CirclesFeedRepository circlesFeedRepository) {
        this.repository = circlesFeedRepository;
    }

    @Override // app.functional.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        this.repository.replaceMemoryCache(list);
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        List list = (List) obj;
        // The first item that is a post; an empty Optional when there is none.
        return list.stream().filter(new PredicateFilter(5)).findFirst();
    }
}
