package dialogs;

import presenter.ScreenNamed;

/**
 * The main screen's app-update dialogs (ui.mainscreen.MainDialogs): the content sync's result, the
 * new-language dialog and the incompatible-skill-track dialog, each of the last two dismissable
 * once shown.
 */
public interface MainDialogsView extends ScreenNamed {

    void showSyncResult(boolean success);

    void dismissDravoVioDialog();

    void dismissLanguageDialog();

    void showNewLanguageDialog();

    void showIncompatibleDravoVioDialog();
}
