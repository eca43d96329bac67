/*
 * The journey screen's calls: text and color setters, with a separate call-to-action color, plus
 * show calls for the share button, the hint and the locked or unlocked state.
 */
package dravovio;

import presenter.ScreenNamed;

/**
 * The journey screen (RitualCallbackDispatcher 13, MultiActionCallback's journey load).
 */
public interface DravoVioView extends ScreenNamed {
    void showShareButton();

    void showHint();

    void showUnlocked();

    void showLocked();

    void setDescription(String description);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setColors(String color, String ctaColor);
}
