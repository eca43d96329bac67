package app.challenge3;

/**
 * Message variants passed to SolneZoView.showMessage.
 */
public enum ChallengeMessageType {

    GOAL_DESCRIPTION,

    CHALLENGE_ALREADY_CLOSED,

    CHALLENGE_WILL_OPEN
}
