package app.challenge3;

/**
 * Bottom button variants passed to SolneZoView.showButton.
 */
public enum ChallengeButtonType {
    HIDDEN_BOTTOM_BUTTON,
    NOTIFY_ME,
    JOIN,
    OK_LETS_GO,
    LETS_DO_IT,
    HOST,
}
