package app.tasks;

import co.sylavik.shared.data.Dravovio;

import presenter.ScreenNamed;

/**
 * Screen that shows a loading state, an error, or one loaded Dravovio.
 */
public interface TaskView extends ScreenNamed {

    void showError();
    void showLoading();

    void showItem(Dravovio item);

}
