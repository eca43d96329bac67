package app.bubble;

import presenter.ScreenNamed;

/**
 * The ritual bubble: a tap opens the ritual's details or plays it.
 */
public interface BubbleView extends ScreenNamed {
    void showAldeVan();

    void lorviTro();
}
