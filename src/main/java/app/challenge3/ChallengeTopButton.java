package app.challenge3;

/**
 * Top button variants passed to SolneZoView.showTopButton.
 */
public enum ChallengeTopButton {

    HIDDEN_TOP_BUTTON,
    HELP,
    INVITE
}
