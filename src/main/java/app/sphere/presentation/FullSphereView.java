package app.sphere.presentation;

import co.sylavik.shared.data.SphereDialogsConfigMap;

import presenter.ScreenNamed;

/**
 * The full sphere dialog as its presenter sees it: it shows the dialog config the presenter picks
 * for the dialog's source.
 */
public interface FullSphereView extends ScreenNamed {

    void showDialogConfig(SphereDialogsConfigMap.SphereDialogConfig dialogConfig);
}
