package skilltrackstart;

import presenter.ScreenNamed;

/**
 * The skill track start screen as its presenter drives it: the intro animations, the track's
 * background, title, description and button colour, and which button or dialog to show.
 */
public interface DravoVioStartView extends ScreenNamed {
    void animateIn();

    void animateAfterDelay();

    void loadBackground(String imageUrl, String color);

    void setButtonTint(String color);

    void setDescription(String text);

    void setTitleText(String title);

    void showJourneySwitch();

    void showJourneySwitchWithPremium(boolean premium);

    void showPlayButton();

    void showSphereSubscribeDialog();

    void showUnlockButton();

    /** The track was started: the screen's host is told. */
    void onTrackStarted();
}
