/*
 * Presenter for a step screen whose state starts from GoalStepBase.initialState built with the
 * clock. load chooses between two actions depending on requestId, and continueToNextStep posts a
 * Done side effect. joinIds is a static helper that turns a list into a comma-joined string.
 */
package app.goal;

import androidx.compose.ui.platform.b2_2;

import app.backup.ActionDispatcher;
import app.mvi2.Presenter;
import app.providers.ClockProvider;
import app.state.StateTracker;
import app.storage.UserStorage;
import app.database.MiscUtils;

import java.util.List;
import java.util.stream.Collectors;

public final class GoalStepViewModel extends Presenter<GoalStepBase, goal.GoalSideEffect> {

    public final UserStorage repository;
    public final ClockProvider clock;

    /**
     * Public and assigned from outside this class; load reads it when choosing an action and hands
     * it to StateTracker.
     */
    public String requestId;

    public GoalStepViewModel(UserStorage repository, ClockProvider clock) {
        super(GoalStepBase.initialState(clock));
        this.repository = repository;
        this.clock = clock;
    }

    // Filters and maps the items, then joins them with commas.
    public static String joinIds(List items) {
        // filterStream runs before mapStream, so only items that pass the filter are mapped, and
        // the result is collected into a new list before joining.
        final List ids = (List) MiscUtils.mapStream(8,
                MiscUtils.filterStream(18, items.stream())
        ).collect(Collectors.toList());

        return b2_2.E0(ids, ",");
    }

    /** Tells the screen the step is done, so the onboarding moves on (GoalSideEffect.Done). */
    public final void continueToNextStep() {
        container.postSideEffect(goal.GoalSideEffect.Done.INSTANCE);
    }

    public final void load() {
        if (b2_2.t0(requestId)) {
            dispatchAction(new StateTracker(1, this, requestId));
        } else {
            dispatchAction(new ActionDispatcher(this, 22));
        }
    }
}
