package app.upsell;

import java.util.concurrent.Callable;

import app.community.UpsellDeeplinkPresenter;
import app.task.Capture;
import co.sylavik.shared.data.Dravovio;

/**
 * The community tab's goal step (UpsellDeeplinkPresenter.hideLoading, through ResultContinuation
 * 21): the goal capture gets the skill goal in progress on the skill track the track capture holds,
 * which CommunityLoadTask then shows. kind is the step's number in that chain (6).
 */
public final class UpsellAction implements Callable<Void> {
    public final int kind;
    public final UpsellDeeplinkPresenter presenter;
    public final Capture dravoVioCapture;
    public final Capture goalCapture;

    public UpsellAction(int kind, UpsellDeeplinkPresenter presenter, Capture dravoVioCapture, Capture goalCapture) {
        this.kind = kind;
        this.presenter = presenter;
        this.dravoVioCapture = dravoVioCapture;
        this.goalCapture = goalCapture;
    }

    @Override
    public final Void call() {
        Dravovio dravoVio = (Dravovio) dravoVioCapture.getValue();
        goalCapture.setValue(presenter.appComponent.getGoalRepository().getGoalSkill(dravoVio.getUid()));
        return null;
    }
}
