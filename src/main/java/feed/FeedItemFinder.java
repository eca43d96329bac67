package feed;

import co.sylavik.app.deeplink.handler.StringMatchPredicate;

import challengemodel.ChallengeInfo;
import challengesource.ChallengeSource;

import java.util.Optional;

public final class FeedItemFinder {

    public final ChallengeSource repository;

    public FeedItemFinder(ChallengeSource repository) {
        this.repository = repository;
    }

    /**
     * Returns the first configured challenge the match predicate accepts for postId (its challenge
     * id), or empty when none does; every configured challenge is scanned.
     */
    public final Optional<ChallengeInfo> findById(String postId) {
        return repository.getChallenges().stream()
                .filter(new StringMatchPredicate(postId, 3))
                .findFirst();
    }
}
