package screens;

import presenter.ScreenNamed;

/**
 * A screen that its presenter asks to load and show its content again.
 */
public interface ScreenView extends ScreenNamed {
    void reload();
}
