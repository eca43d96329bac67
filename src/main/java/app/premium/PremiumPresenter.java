package app.premium;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Presenter of the premium screen.
 */
public class PremiumPresenter extends BasePresenter<ScreenNamed> {
}
