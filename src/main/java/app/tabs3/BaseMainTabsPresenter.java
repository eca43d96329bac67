package app.tabs3;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Base of the main tabs presenter: its first load, and the launch buttons the main tabs view
 * reports taps on.
 */
public abstract class BaseMainTabsPresenter extends BasePresenter<ScreenNamed> {

    public abstract void loadInitialState();

    public abstract void onChallengesTapped();

    public abstract void onMmfTapped();

    public abstract void onJourneysTapped();
}
