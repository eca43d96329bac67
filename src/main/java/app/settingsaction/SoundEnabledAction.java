package app.settingsaction;

import app.settings2.HabitSyncPresenter;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * HabitSyncPresenter's second switch (setSoundEnabled): the value becomes the presenter's
 * resultFlag, which refresh() hands to ProfileSetupStep with pendingFlag, and the section is
 * reloaded so the list shows it. kind is kept as the caller passes it.
 */
public final class SoundEnabledAction implements BasePresenter.ViewAction {
    public final HabitSyncPresenter presenter;
    public final boolean enabled;
    public final int kind;

    public SoundEnabledAction(HabitSyncPresenter presenter, boolean enabled, int kind) {
        this.presenter = presenter;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        presenter.resultFlag = enabled;
        presenter.refresh();
    }
}
