package feed;

import co.sylavik.app.deeplink.handler.StringMatchPredicate;

import repository.FeedRepository;

import model.FeedItem;

import java.util.Optional;

public final class FeedItemFinder {

    public final FeedRepository repository;

    public FeedItemFinder(FeedRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns the first stored item the match predicate accepts for postId, or empty when none
     * does; every stored item is scanned.
     */
    public final Optional<FeedItem> findById(String postId) {
        return repository.getAll().stream()
                .filter(new StringMatchPredicate(postId, 3))
                .findFirst();
    }
}
