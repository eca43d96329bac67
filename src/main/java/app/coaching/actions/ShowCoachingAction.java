package app.coaching.actions;

import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.CoachingView;
import app.coaching.presenter.DailyCoachingPresenter;
import app.task.Capture;

import co.sylavik.shared.data.DailyCoaching;

import coaching3.CoachingModel;

import presenter.BasePresenter;

/**
 * Shows a loaded single coaching (app.coaching.presenter.CoachingSyncConsumer). The captures were filled by
 * CoachingStateConsumer: colour (first), background image (second), title (third), the saved progress and
 * whether the coaching's habit can still be added. The session starts at the saved progress.
 */
public final class ShowCoachingAction implements BasePresenter.ViewAction<CoachingView> {
    public final DailyCoaching coaching;
    public final CoachingPresenter.EntryPoint entryPoint;
    public final DailyCoachingPresenter presenter;
    public final Capture firstCapture;
    public final Capture thirdCapture;
    public final Capture secondCapture;
    public final Capture progressCapture;
    public final Capture canAddHabitCapture;

    public ShowCoachingAction(DailyCoaching coaching, CoachingPresenter.EntryPoint entryPoint, DailyCoachingPresenter presenter,
            Capture firstCapture, Capture thirdCapture, Capture secondCapture, Capture progressCapture, Capture canAddHabitCapture) {
        this.coaching = coaching;
        this.entryPoint = entryPoint;
        this.presenter = presenter;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
        this.progressCapture = progressCapture;
        this.canAddHabitCapture = canAddHabitCapture;
    }

    @Override
    public final void accept2(CoachingView view) {
        String title = (String) this.thirdCapture.getValue();
        CoachingModel model = new CoachingModel(this.coaching.getUid(), this.coaching.getType(), this.coaching.getSubtitle(),
                title, 0, this.coaching.getContentAsset(), this.coaching.getAudioAsset(),
                (String) this.firstCapture.getValue(), (String) this.secondCapture.getValue(), null);
        Integer progress = (Integer) this.progressCapture.getValue();
        if (title != null) {
            view.showTitle(title);
        }
        view.showSession(model, progress, this.presenter.progressThreshold, this.entryPoint, null);
        view.setButtons(Boolean.TRUE.equals(this.canAddHabitCapture.getValue()), false);
        view.showContent();
        this.presenter.eventLogger.logAction(1, model.getUid(), model.getSubtitle(), model.getType(), this.entryPoint.label,
                this.presenter.coachingContext);
    }
}
