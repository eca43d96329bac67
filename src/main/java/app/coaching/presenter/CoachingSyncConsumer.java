package app.coaching.presenter;

import app.task.Capture;
import app.async.PurchaseFlow;
import app.functional.Callback;

import co.sylavik.shared.data.DailyCoaching;

/**
 * Final step of the single-coaching load. Its constructor order (first, third, second) differs
 * from CoachingStateConsumer's, so captures must be passed by meaning, not position.
 */
public final class CoachingSyncConsumer implements Callback {
    public final DailyCoachingPresenter presenter;
    public final Capture firstCapture;
    public final Capture thirdCapture;
    public final Capture secondCapture;
    public final Capture progressCapture;
    public final CoachingPresenter.EntryPoint entryPoint;
    public final Capture canAddHabitCapture;

    public CoachingSyncConsumer(DailyCoachingPresenter presenter, Capture firstCapture, Capture thirdCapture,
            Capture secondCapture, Capture progressCapture, CoachingPresenter.EntryPoint entryPoint,
            Capture canAddHabitCapture) {
        this.presenter = presenter;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
        this.progressCapture = progressCapture;
        this.entryPoint = entryPoint;
        this.canAddHabitCapture = canAddHabitCapture;
    }

    @Override
    public final void accept(Object o) {
        DailyCoaching coaching = (DailyCoaching) o;
        DailyCoachingPresenter presenter = this.presenter;
        // PurchaseFlow's slots by meaning: the colour, background image and title (CaptureFiller 2)
        // as the model's colour, header image and last slot, the saved progress as the start, and
        // whether the habit can be added as the floating button's flag.
        presenter.sendToView(new PurchaseFlow(coaching, entryPoint, presenter, firstCapture, secondCapture,
                thirdCapture, progressCapture, canAddHabitCapture));
    }
}
