package training;

import presenter.ScreenNamed;

/**
 * The training screen as its presenter drives it: the download indicator of the training's
 * content is shown while the content loads and hidden when it is done.
 */
public interface TrainingScreen extends ScreenNamed {
    void showDownloading();

    void hideDownloading();
}
