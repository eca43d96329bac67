/*
 * Acts on the view in two ways: kind 0, run on each view attach, passes the stored
 * "ritualAlarmTutorial" flag (false if it was never stored), and any other kind, run after an
 * alarm save, shows the presenter's current alarm.
 */
package app.ritual.detail;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class RitualViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final RitualDetailPresenter presenter;

    public RitualViewAction(RitualDetailPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 0:
                ((RitualDetailView) view).setRitualAlarmTutorialShown(this.presenter.uiStorage.storage.getBoolean("ritualAlarmTutorial", false));
                return;
            default:
                ((RitualDetailView) view).showRitualAlarm(this.presenter.ritualAlarm);
                return;
        }
    }
}
