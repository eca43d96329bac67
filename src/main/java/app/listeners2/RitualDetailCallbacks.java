/*
 * Forwards two habit-view callbacks to a RitualDetailFragment. The two-argument invoke passes an
 * unchecked habit and its date to the presenter. The no-argument invoke finishes the screen
 * through RitualDetailFragment.finishWithUpdates.
 */
package app.listeners2;

import app.ui.listeners.CompleteHabitViewManager;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.BiMapper;
import org.joda.time.DateTime;

public final class RitualDetailCallbacks implements BiMapper, CompleteHabitViewManager.HabitActionListener {
    public final RitualDetailFragment fragment;

    public RitualDetailCallbacks(RitualDetailFragment ritualDetailFragment) {
        this.fragment = ritualDetailFragment;
    }

    @Override
    public final void invoke(Object p0, Object p1) {
        // Arguments arrive untyped through BiMapper. A value that is not a UserHabit or a DateTime
        // fails the cast, and a null fails the Kotlin checks below with an exception.
        UserHabit p02 = (UserHabit)p0;
        DateTime p12 = (DateTime)p1;
        RitualDetailCallbacks ri = this;
        RitualDetailFragment dtf = ri.fragment;
        int i = RitualDetailFragment.RITUAL_DETAIL_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtf, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p02, "habit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p12, "dateTime");
        dtf.getPresenter().onHabitUnchecked(p02, p12);
    }

    @Override
    public final void invoke() {
        RitualDetailFragment.finishWithUpdates(this.fragment);
    }
}
