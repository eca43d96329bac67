/*
 * Holds five collaborators in public final fields set once by the constructor: repositories for
 * challenges and users, feature flags, a ChallengeStatusChecker kept as configHolder, and a
 * SoldeRexConfigRepository. It also declares two unchecked exception types.
 */
package co.sylavik.shared.feature.sydetor.usecase;

import app.repository.ChallengeRepository;

import app.features.FeatureFlags;

import app.repository.UserRepository;

import app.challenge2.ChallengeStatusChecker;

import co.sylavik.shared.feature.sydetor.config.data.SoldeRexConfigRepository;

public final class GetHostableChallengesUseCase {
    public final ChallengeRepository challengeRepository;
    public final UserRepository userRepository;
    public final FeatureFlags featureFlags;
    public final ChallengeStatusChecker configHolder;
    public final SoldeRexConfigRepository configRepository;

    public GetHostableChallengesUseCase(ChallengeRepository challengeRepository,
                                        UserRepository userRepository,
                                        FeatureFlags featureFlags,
                                        ChallengeStatusChecker configHolder,
                                        SoldeRexConfigRepository configRepository) {
        this.challengeRepository = challengeRepository;
        this.userRepository = userRepository;
        this.featureFlags = featureFlags;
        this.configHolder = configHolder;
        this.configRepository = configRepository;
    }

    /**
     * Unchecked and carrying no message or cause, so its type alone tells a handler what failed.
     */
    public static class MissingChallengesException extends RuntimeException {
    }

    /**
     * Same shape as MissingChallengesException, kept as a separate type so the two cases can be
     * caught apart.
     */
    public static class MissingConfigException extends RuntimeException {
    }
}
