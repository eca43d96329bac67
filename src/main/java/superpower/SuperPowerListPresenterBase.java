/*
 * Abstract presenter bound to a SuperPowerListView. It declares the loading, selection, navigation
 * and tracking operations that SuperPowerListPresenter implements.
 */
package superpower;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;

import java.util.Optional;

import presenter.BasePresenter;

public abstract class SuperPowerListPresenterBase extends BasePresenter<SuperPowerListView> {

    public abstract void trackAddingCompleted();

    /**
     * In SuperPowerListPresenter this call stores the challenge state that the other operations
     * read, so it comes first.
     */
    public abstract void loadChallenge(String challengeId, Optional<String> solneZoFeedId);

    public abstract void onSuperPowerSelected(String superPowerId);

    public abstract void navigateToDeeplink(String deeplink, AndroidDeeplinkLaunchData launchData);

    public abstract void trackSuperPowerOpened(String superPowerId);

    public abstract void selectSuperPower(String superPowerId);
}
