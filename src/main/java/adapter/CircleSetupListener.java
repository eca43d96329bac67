package adapter;

/**
 * Taps on the circle setup card's steps (a circle admin's unfinished setup).
 */
public interface CircleSetupListener {
    void onDescriptionClicked();

    void onJourneyInvitationClicked();

    void onCoverClicked();

    void onWelcomePostClicked();
}
