/*
 * Callbacks through which a screen shows a loaded editorial card, ends progress, and reports
 * messages or errors.
 */
package app.editorial2;

import app.editorial3.LoadedEditorial;

import presenter.ScreenNamed;

public interface EditorialView extends ScreenNamed {
    void renderCard(LoadedEditorial editorialCard);
    void hideProgress();
    void showSnackbar(String subtitle);
    void showErrorMessage(String message);
}
