/*
 * Routes three habit-view callbacks to one RitualDetailFragment. Completing a habit loads the
 * congratulations flow only after onboarding is done; before that the completion is only logged. A
 * changed habit goal refreshes the parent screen. The view-ready callback records an analytics
 * event and tells the presenter the ritual play was clicked. Each path reads a late-initialised
 * fragment field or the parent listener and throws if it is not set yet.
 */
package app.listeners2;

import app.analytics.AnalyticsTracker;
import android.view.View;
import app.ui.listeners.CompleteHabitViewManager;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.BiMapper;
import app.home.CongratPresenter;
import java.util.List;
import app.onboarding.OnboardingDialogs;
import org.joda.time.DateTime;
import app.storage.BooleanPreference;

public final class RitualHabitCallbacks implements BiMapper, CompleteHabitViewManager.CompleteHabitListener, OnboardingDialogs.ViewCallback {
    public final RitualDetailFragment fragment;

    public RitualHabitCallbacks(RitualDetailFragment ritualDetailFragment) {
        this.fragment = ritualDetailFragment;
    }

    @Override
    public final void invoke(Object p0, Object p1) {
        UserHabit p03 = (UserHabit)p0;
        DateTime p13 = (DateTime)p1;
        RitualHabitCallbacks ri = this;
        RitualDetailFragment dtf = ri.fragment;
        int i = RitualDetailFragment.RITUAL_DETAIL_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtf, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p03, "habit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p13, "dateTime");
        // onboardingCompleted is a late-initialised preference; if it is null, the outer else
        // branch throws instead of continuing.
        BooleanPreference booleanPreference = dtf.onboardingCompleted;
        if (booleanPreference != null) {
            Boolean completed = booleanPreference.getValue();
            // A null value from the preference fails this check; otherwise the Boolean is unboxed
            // for the if below.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completed, "get(...)");
            if (completed) {
                CongratPresenter congratPresenter = dtf.completeHabitPresenter;
                if (congratPresenter != null) {
                    // Hands the ritual, the completed habit, the fragment's current day items and
                    // the completion time to the presenter.
                    List list = dtf.getDayItems();
                    congratPresenter.loadCongrats(dtf.ritual, p03, list, p13);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completeHabitPresenter");
                    throw null;
                }
            } else {
                // While onboarding is unfinished, a completion only produces this log line and
                // loads no congratulations.
                Ln.i("RitualDetailFragment", "Fake habit completion for demonstration purposes");
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onboardingCompleted");
            throw null;
        }
    }

    @Override
    public void onHabitChanged(SkillGoal skillGoal) {
        RitualHabitCallbacks ri = this;
        RitualDetailFragment dtf = ri.fragment;
        int i = RitualDetailFragment.RITUAL_DETAIL_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtf, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillGoal, "it");
        ScreenCallbacks screenCallbacks = dtf.getParentListener();
        // The parent listener is required; a null listener throws here rather than skipping the
        // refresh.
        kotlin.jvm.internal.Intrinsics.checkNotNull(screenCallbacks);
        screenCallbacks.refresh();
    }

    @Override
    public void onViewReady(View view) {
        RitualHabitCallbacks ri = this;
        RitualDetailFragment dtf = ri.fragment;
        int i = RitualDetailFragment.RITUAL_DETAIL_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtf, "this$0");
        AnalyticsTracker analyticsTracker = dtf.analytics;
        if (analyticsTracker != null) {
            // The event is tracked before the presenter call, so it is recorded even if that call
            // throws.
            analyticsTracker.trackIdEvent("Tap Play Ritual WT");
            dtf.getPresenter().onRitualPlayClicked();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }
}
