/*
 * Adapts RefreshListener to ProfilePresenter: the presenter registers it with the ritual database,
 * and each onRefresh call is passed on to refresh.
 */
package app.sections.model;

import rituals.RefreshListener;

/**
 * Operation to refresh the profile
 */

public final class ProfileRefresher extends RefreshListener {
    public final ProfilePresenter presenter;

    public ProfileRefresher(ProfilePresenter profilePresenter) {
        super();
        this.presenter = profilePresenter;
    }

    @Override
    public final void onRefresh() {
        this.presenter.refresh();
    }
}
