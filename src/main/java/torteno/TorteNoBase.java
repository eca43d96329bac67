/*
 * Declares the circle onboarding presenter contract: selecting and deselecting circles, loading
 * feeds and showing the discover step.
 */
package torteno;

import presenter.BasePresenter;

public abstract class TorteNoBase extends BasePresenter<TorteNoView> {
    public abstract void addCircle(String id);

    public abstract void loadPrimaryFeeds();

    public abstract void loadSecondaryFeeds();

    public abstract void removeCircle(String id);

    public abstract void showDiscoverStep();
}
