package app.challenge3;

/**
 * Status label variants passed to SolneZoView.showStatus.
 */
public enum ChallengeStatusLabel {

    GOAL,

    CHALLENGE_OPENING_SOON,

    CHALLENGE_IS_CLOSED
}
