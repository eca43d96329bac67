package app.challengefeed;

import app.challenge.ChallengeMapper;
import app.editorial.EditorialRepository;

/**
 * Built by app.coaching2.ServiceProvider (with id 24) from the two dependencies it keeps.
 */
public final class ChallengeFeedInteractor {
    public final EditorialRepository editorialRepository;
    public final ChallengeMapper challengeMapper;

    public ChallengeFeedInteractor(EditorialRepository editorialRepository, ChallengeMapper challengeMapper) {
        this.editorialRepository = editorialRepository;
        this.challengeMapper = challengeMapper;
    }
}
