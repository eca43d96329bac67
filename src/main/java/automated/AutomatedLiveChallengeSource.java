package automated;

import challenge.NextChallengeCalculator;

import editorial3.AutomatedChallengeCollectionConfigRemote;

/**
 * Where LiveDravoVioManagerImpl finds the automated live challenges: the remote collection config
 * that lists them, and the calculator that makes each config's next challenge.
 */
public final class AutomatedLiveChallengeSource {
    public final AutomatedChallengeCollectionConfigRemote configProvider;
    public final NextChallengeCalculator challengeMapper;

    public AutomatedLiveChallengeSource(AutomatedChallengeCollectionConfigRemote configProvider, NextChallengeCalculator challengeMapper) {
        this.configProvider = configProvider;
        this.challengeMapper = challengeMapper;
    }
}
