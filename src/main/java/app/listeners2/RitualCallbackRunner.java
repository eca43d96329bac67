/*
 * An Action whose kind decides both how target is cast and what runs. Kind 0 treats target as a
 * RitualDetailFragment and asks its presenter to add a habit. Any other kind treats target as an
 * Action and runs it through Task2.callInBackground, wrapped in a DeferredTask with code 22.
 */
package app.listeners2;

import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.shared.util.Action;
import app.dailycheck.DeferredTask;
import app.task.Task2;

public final class RitualCallbackRunner implements co.sylavik.shared.util.Action {
    public final int kind;
    public final Object target;

    public RitualCallbackRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 0: {
                RitualDetailFragment fragment = (RitualDetailFragment) target;
                int id = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getPresenter().onAddHabitRequested();
                return;
            }
            default: {
                // Target must be an Action for this branch, or the cast throws ClassCastException.
                Action action = (Action) target;
                Task2.callInBackground(new DeferredTask(action, 22));
                return;
            }
        }
    }
}
