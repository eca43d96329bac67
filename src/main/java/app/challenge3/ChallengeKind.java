package app.challenge3;

/**
 * Challenge kinds passed to SolneZoView.showChallengeKind.
 */
public enum ChallengeKind {
    FABULOUS_CHALLENGE,
    LIVE_CHALLENGE,
}
