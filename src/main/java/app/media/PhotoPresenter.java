package app.media;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * The photo screen's presenter that app.callbacks3.CallbackAdapter 15 hands a view action to
 * (runOnView); no other member of it is called.
 */
public class PhotoPresenter extends BasePresenter<ScreenNamed> {
}
