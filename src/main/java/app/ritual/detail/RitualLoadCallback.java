/*
 * Finishes a ritual load in two roles: as the function stage it stores the loaded list as the
 * presenter's dayItems and queues a fresh copy of itself as a view action, and as that view action
 * it renders the tip, the play button and the ritual from its captures and the presenter's state.
 */
package app.ritual.detail;

import co.sylavik.shared.data.Ritual;

import java.util.List;

import app.functional.ThrowingFunction;
import kotlin.Unit;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.task.Capture;

public final class RitualLoadCallback implements ThrowingFunction, BasePresenter.ViewAction {
    public final RitualDetailPresenter presenter;
    public final Capture tipSubject;
    public final Capture playButtonSubject;
    public final Ritual ritual;

    public RitualLoadCallback(Ritual ritual, RitualDetailPresenter presenter, Capture tipSubject, Capture playButtonSubject) {
        this.presenter = presenter;
        this.tipSubject = tipSubject;
        this.playButtonSubject = playButtonSubject;
        this.ritual = ritual;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        Ritual ritual = this.ritual;
        RitualDetailView ritualDetailView = (RitualDetailView) view;
        RitualDetailPresenter ritualDetailPresenter = this.presenter;
        // Both captures are unboxed, so each must hold a non-null Boolean when the action runs.
        // The tip is only ever shown here and never hidden, while the play button is set either
        // way.
        if ((Boolean) this.tipSubject.getValue()) {
            ritualDetailView.showPlayButtonTip();
        }
        if ((Boolean) this.playButtonSubject.getValue()) {
            ritualDetailView.showPlayButton();
        } else {
            ritualDetailView.hidePlayButton();
        }
        // Counts, alarm and day items are read from the presenter when the action runs, so they
        // include the dayItems just stored by apply3.
        ritualDetailView.showAldeVan(ritual, ritualDetailPresenter.completedCount, ritualDetailPresenter.totalCount, ritualDetailPresenter.ritualAlarm, ritualDetailPresenter.dayItems, ritualDetailPresenter.playedRitual);
    }

    @Override
    public final Object apply3(Object obj) {
        List list = (List) obj;
        RitualDetailPresenter ritualDetailPresenter = this.presenter;
        ritualDetailPresenter.dayItems = list;
        ritualDetailPresenter.withView(new RitualLoadCallback(this.ritual, ritualDetailPresenter, this.tipSubject, this.playButtonSubject));
        return Unit.INSTANCE;
    }
}
