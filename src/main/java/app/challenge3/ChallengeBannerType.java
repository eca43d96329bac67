package app.challenge3;

/**
 * Banner variants passed to SolneZoView.showBanner.
 */
public enum ChallengeBannerType {
    HIDDEN,

    CHALLENGE_JOINED,

    CHALLENGE_CLOSED,

    NOTIFY_CONFIRMATION
}
