/*
 * Serves AlnoTraPresenter in two roles. Run on the view, it shows the event at the current
 * stepPosition, which onStop relies on after stepping back. As the success callback of
 * showChallengeRitual, it stores the created feed in feedId and shows view action 26.
 */
package app.challenge3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.functional.Callback;
import livefeed.LiveFeed;
import app.model2.Event;
import presenter.BasePresenter;

public final class OnboardingStepAction implements BasePresenter.ViewAction<AlnoTraView>, Callback<LiveFeed> {

    public final AlnoTraPresenter presenter;

    public OnboardingStepAction(@NonNull AlnoTraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept2(@NonNull AlnoTraView view) {
        // stepPosition must be a valid index into steps when this runs.
        Event event = presenter.steps.get(presenter.stepPosition);
        String stepRemainingText = presenter.getStepRemainingText(presenter.stepPosition);
        view.showStep(event);

    }

    @Override
    public void accept(@Nullable LiveFeed result) {
        presenter.feedId = result;
        presenter.runOnView(new IndexedViewAction(26));
    }
}
