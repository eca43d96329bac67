/*
 * Routes two habit-view callbacks to a RitualDetailFragment. The two-argument invoke shows a
 * goal-related habit dialog for a skill level and its habits. onHabitUnchecked tells the parent
 * screen listener it was dismissed. The dialog needs the fragment's complete-habit manager, and
 * the dismissal notice needs a non-null parent listener.
 */
package app.listeners2;

import app.callbacks3.DispatchCallback;
import app.ui.listeners.CompleteHabitViewManager;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.util.BiMapper;
import app.clicks.GoalRelatedHabitDialog;
import java.util.List;

public final class RitualSkillLevelCallbacks implements BiMapper, CompleteHabitViewManager.SkillLevelListener {
    public final RitualDetailFragment fragment;

    public RitualSkillLevelCallbacks(RitualDetailFragment ritualDetailFragment) {
        this.fragment = ritualDetailFragment;
    }

    @Override
    public final void invoke(Object p0, Object p1) {
        // Arguments arrive untyped through BiMapper; the second must be a List holding the user's
        // habits.
        SkillLevel p02 = (SkillLevel)p0;
        List p12 = (List)p1;
        RitualSkillLevelCallbacks ri = this;
        RitualDetailFragment dtf = ri.fragment;
        int i = RitualDetailFragment.RITUAL_DETAIL_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtf, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p02, "skillLevel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p12, "userHabits");
        CompleteHabitViewManager challengeRepository = dtf.getCompleteHabitManager();
        // Builds the dialog from the manager's context and dialog data. Its callback is a
        // DispatchCallback with code 4 that holds the manager and the skill level.
        new GoalRelatedHabitDialog(challengeRepository.getContext(), new DispatchCallback(4, challengeRepository, p02), challengeRepository.dialogData, p12).show();
    }

    @Override
    public final void onHabitUnchecked(SkillGoal skillGoal) {
        RitualSkillLevelCallbacks ri = this;
        RitualDetailFragment dtf = ri.fragment;
        int i = RitualDetailFragment.RITUAL_DETAIL_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtf, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillGoal, "it");
        ScreenCallbacks screenCallbacks = dtf.getParentListener();
        // A null parent listener throws here instead of silently skipping the dismissal notice.
        kotlin.jvm.internal.Intrinsics.checkNotNull(screenCallbacks);
        screenCallbacks.onDismissed();
    }
}
