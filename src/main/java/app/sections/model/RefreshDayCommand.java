/*
 * Acts as a single-purpose callback for many screens. The kind, fixed at construction, picks the
 * view call in accept2 and the log line in accept, while apply2, reduce2 and apply3 ignore it.
 * accept2 casts the view to the type its kind expects, so a kind paired with another view type
 * throws ClassCastException. Any kind not listed there, such as 0, 3 or 23, falls to
 * TopBarView.update. onCardChanged is not supported for any kind.
 */
package app.sections.model;

import co.sylavik.shared.Ln;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import challenge.ChallengeListView;
import challenge.ChallengeView;
import coaching.CoachingView;
import app.content2.ContentView;
import editor.EditorView;
import goals.GoalView;
import journey.JourneyView;
import app.note.presenter.NoteView;
import app.onboarding2.OnboardingView;
import app.training.TrainingListModel;
import app.training.TrainingListState;
import notifications.NotifierBase;
import playlist.PlaylistView;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import reward.RewardView;
import app.routine.RoutineView;
import screens.ScreenView;
import share.ui.ShareView;
import skills.SkillView;
import tabs.TabsView;
import topbar.TopBarView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Bundles several small callbacks; {@code kind} selects which one runs.
 */
public final class RefreshDayCommand implements Action, Reducer, BasePresenter.ViewAction, Callback, ThrowingFunction, NotifierBase.CardCallback {

    @Override
    public final void accept2(ScreenNamed view) {
        // Each case casts to a different view type, so the kind must match the view this action is
        // applied to.
        switch (kind) {
            case 2:
                ((JourneyView) view).setLoading(true);
                return;
            case 7:
                ((CoachingView) view).refresh();
                return;
            case 10:
                ((ChallengeView) view).hideLoading();
                return;
            case 11:
                ((ChallengeView) view).showLoading();
                return;
            case 12:
                ((ChallengeListView) view).refreshList();
                return;
            case 13:
                ((SkillView) view).showSkills();
                return;
            case 14:
                ((GoalView) view).updateGoal();
                return;
            case 15:
                ((ContentView) view).handleError();
                return;
            case 16:
                ((EditorView) view).close();
                return;
            case 17:
                ((RewardView) view).showReward();
                return;
            // Kinds 18, 19 and 20 all dismiss the share view, and kinds 27 and 28 both show
            // progress 100; within each group the cases behave the same.
            case 18:
                ((ShareView) view).dismiss();
                return;
            case 19:
                ((ShareView) view).dismiss();
                return;
            case 20:
                ((ShareView) view).dismiss();
                return;
            case 21:
                ((NoteView) view).showNote();
                return;
            case 22:
                ((ScreenView) view).reload();
                return;
            case 24:
                ((TabsView) view).selectTab();
                return;
            case 25:
                ((PlaylistView) view).showPlaylist();
                return;
            case 26:
                ((RoutineView) view).showRoutine();
                return;
            case 27:
                ((OnboardingView) view).showProgress(100);
                return;
            case 28:
                ((OnboardingView) view).showProgress(100);
                return;
            // Reached by every kind without its own case, so the view must then be a TopBarView.
            default:
                ((TopBarView) view).update();
                return;
        }
    }

    @Override
    public final void apply2(MviContainer container) {
        // Posts a new ViewReward whatever the kind.
        container.postSideEffect(new ViewReward());
    }

    @Override
    public final Object reduce2(Object appState) {
        // Sets isUserPremium to true unconditionally; every other field is carried over through
        // toBuilder.
        TrainingListModel.Builder builder = ((TrainingListState) appState).toBuilder();
        Boolean premium = Boolean.TRUE;
        if (premium == null) {
            throw new NullPointerException("Null isUserPremium");
        }
        builder.isUserPremium = premium;
        return builder.build();
    }

    @Override
    public final void accept(Object obj) {
        // Kind 3 expects an Exception and logs only its message. Kind 5 expects a Boolean and
        // throws NullPointerException on null through toString. Kind 6 logs the exception itself.
        // Kind 8 ignores obj. Every other kind does nothing.
        int i = this.kind;
        if (i != 3) {
            if (i == 5) {
                Boolean bool = (Boolean) obj;
                Ln.d("SyncScheduler", "'ContentUpdateOperation' scheduled : %s", bool.toString());
            } else if (i == 6) {
                Exception exc = (Exception) obj;
                Ln.w("TutorialStepHandler", exc, "unable to trigger callback after delay");
            } else if (i == 8) {
                Ln.d("AbstractDailyCheckManager", "Events Refreshed");
            }
        } else {
            Exception exc = (Exception) obj;
            Ln.w("StreakMviHost", "Failed to load previous month streak: %s", exc.getMessage());
        }
    }

    @Override
    public final void onCardChanged(String type) {
        // Every call throws, so this command must not be used where card changes are delivered.
        throw new RuntimeException("Not supported");
    }

    @Override
    public final Object apply3(Object obj) {
        // Copies the map's values into a new list in the map's iteration order and drops the keys;
        // obj must be a Map.
        Map map = (Map) obj;
        return new ArrayList<>(map.values());
    }

    public RefreshDayCommand(int i) {
        this.kind = i;
    }

    /**
     * Set once in the constructor; it selects the branch in accept2 and accept.
     */
    public final int kind;

}
