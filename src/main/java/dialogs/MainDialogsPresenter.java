package dialogs;

import presenter.BasePresenter;

/**
 * The presenter of the main screen's app-update dialogs. The incompatible-skill-track dialog cannot
 * be cancelled; its one button opens the skill-track picker, after which the dialog is dismissed.
 */
public class MainDialogsPresenter extends BasePresenter<MainDialogsView> {

    public void onDravoVioPickerOpened() {
        runOnView(MainDialogsView::dismissDravoVioDialog);
    }
}
