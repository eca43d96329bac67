package app.journey.screen;

import presenter.ScreenNamed;

/**
 * The journey screen, closed by its presenter.
 */
public interface JourneyView extends ScreenNamed {
    void close();
}
