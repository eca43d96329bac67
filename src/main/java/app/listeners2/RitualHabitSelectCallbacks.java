/*
 * Routes two habit-view callbacks to a RitualDetailFragment. Selecting a UserHabit asks the
 * presenter to launch the ritual from that habit. A user action on a day item is passed, together
 * with the fragment, to RitualDetailFragment.onUserActionResult.
 */
package app.listeners2;

import app.ui.listeners.CompleteHabitViewManager;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.HabitConsumer;
import dayitem.DayItem;

public final class RitualHabitSelectCallbacks implements HabitConsumer, CompleteHabitViewManager.ChallengeListener {
    public final RitualDetailFragment fragment;

    public RitualHabitSelectCallbacks(RitualDetailFragment ritualDetailFragment) {
        this.fragment = ritualDetailFragment;
    }

    @Override
    public final void invoke(Object p0) {
        // The argument arrives untyped through HabitConsumer. A value that is not a UserHabit
        // fails the cast, and a null fails the check below.
        UserHabit p02 = (UserHabit)p0;
        RitualHabitSelectCallbacks ri = this;
        RitualDetailFragment dtf = ri.fragment;
        int i = RitualDetailFragment.RITUAL_DETAIL_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtf, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p02, "userHabit");
        dtf.getPresenter().onLaunchRitual(p02);
    }

    @Override
    public final void onHabitSkillLevel(UserAction userAction, DayItem dayItem) {
        RitualHabitSelectCallbacks ri = this;
        RitualDetailFragment.onUserActionResult(ri.fragment, userAction, dayItem);
    }
}
