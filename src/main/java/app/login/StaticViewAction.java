/*
 * Stateless action, shared by many presenters and keyed only by kind, that plays three roles. As a
 * view action, it casts the view to the type its kind expects and calls one method; as a callback,
 * it logs an exception; as a function, it unwraps a value. Each default branch accepts every
 * unlisted kind and casts without a check, so a kind must be used only in the role, and with the
 * view type, its branch expects. For example, kind 4 given to accept2 falls to the SyncView
 * default.
 */
package app.login;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.setting.data.model.SettingsConfigJson;

import com.google.common.collect.o2_2;

import java.util.Optional;

import app.dashboard.DashboardView;
import app.habitdetail.HabitDetailView;
import loading.LoadingView;
import app.mood.MoodView;
import app.notes.NoteView;
import app.results.Outcome;
import app.callbacks4.LorviTroView;
import app.settings2.SettingsItemsView;
import app.settings2.SettingsScreenView;
import app.skills.SkillsView;
import app.streak.StreakView;
import app.sync.SyncView;
import app.today2.TodayView;

import app.task.Task2;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.functional.Callback;
import app.functional.ThrowingFunction;

public final class StaticViewAction implements BasePresenter.ViewAction, Callback, ThrowingFunction {
    /**
     * Only some kinds are shared between roles: 4 is listed only in accept, and 6, 15 and 16 only
     * in apply3.
     */
    public final int kind;

    public StaticViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            // BackupCheckCallback sends kind 0 when the profile save faulted, so the login screen
            // offers a retry.
            case 0:
                ((LoginView) view).showRetry();
                return;
            case 1:
                ((SkillsView) view).onSkillProgressCleared();
                return;
            case 2:
                ((DashboardView) view).showEmptyState();
                return;
            case 3:
                // Its one caller (TodayPresenter) sends it for a locked plan item.
                ((TodayView) view).showLockedCardDialog();
                return;
            // Kinds 3 and 5 both expect a TodayView; kind 3 opens a dialog, while kind 5 only
            // scrolls.
            case 5:
                ((TodayView) view).scrollToTop();
                return;
            case 7:
                {
                    MoodView moodView = (MoodView) view;
                    moodView.hideInput();
                    moodView.showSaved();
                    return;
                }
            // Like kind 7, kind 8 hides the mood input first; it then reports a failed save
            // instead of a successful one.
            case 8:
                {
                    MoodView moodView = (MoodView) view;
                    moodView.hideInput();
                    moodView.showSaveError();
                    return;
                }
            case 9:
                ((NoteView) view).dismiss();
                return;
            case 10:
                {
                    app.onboarding2.OnboardingView screen = (app.onboarding2.OnboardingView) view;
                    o2_2 steps = app.onboarding2.OnboardingPresenter.ignoredStepTypes;
                    screen.finishOnboarding();
                    return;
                }
            case 11:
                {
                    app.onboarding2.OnboardingView screen = (app.onboarding2.OnboardingView) view;
                    o2_2 steps = app.onboarding2.OnboardingPresenter.ignoredStepTypes;
                    screen.setLoading(true);
                    return;
                }
            case 12:
                {
                    app.onboarding2.OnboardingView screen = (app.onboarding2.OnboardingView) view;
                    o2_2 steps = app.onboarding2.OnboardingPresenter.ignoredStepTypes;
                    screen.showProgress(100);
                    return;
                }
            case 13:
                {
                    // The download poll has stopped (OnboardingContinuation 1): the loading bar goes.
                    app.onboarding2.OnboardingView screen = (app.onboarding2.OnboardingView) view;
                    o2_2 steps = app.onboarding2.OnboardingPresenter.ignoredStepTypes;
                    screen.setLoading(false);
                    return;
                }
            case 14:
                ((StreakView) view).showStreak();
                return;
            // Kinds 17 and 18 do the same thing, so either number finishes the ritual.
            case 17:
                ((LorviTroView) view).finishRitual();
                return;
            case 18:
                ((LorviTroView) view).finishRitual();
                return;
            case 19:
                ((LorviTroView) view).showNextHabit();
                return;
            case 20:
                ((LoadingView) view).hideLoading();
                return;
            case 21:
                ((HabitDetailView) view).close();
                return;
            case 22:
                ((HabitDetailView) view).showDeleteConfirmation();
                return;
            case 23:
                ((HabitDetailView) view).setEditMode(false);
                return;
            case 24:
                ((HabitDetailView) view).showUpdated();
                return;
            case 25:
                ((SettingsItemsView) view).showLoadingState();
                return;
            case 26:
                ((SettingsScreenView) view).hideLoading();
                return;
            // Covers every kind not listed above. The view must be a SyncView, and syncing is
            // switched off.
            default:
                ((SyncView) view).setSyncing(false);
                return;
        }
    }

    @Override
    public final void accept(Object o) {
        // Kind 4 logs a warning under the TodayPresenter tag. Every other kind logs an error under
        // the SettingsPresenter tag, with the value cast to Exception.
        switch (kind) {
            case 4:
                Ln.w("TodayPresenter", (Exception) o, "Failed to fetch daily pledge");
                return;
            default:
                Ln.e("SettingsPresenter", (Exception) o, "Unable to sign out");
                return;
        }
    }

    @Override
    public final Object apply3(Object o) {
        // Kind 6 passes the task through unchanged. Kinds 15 and 16 both unwrap an Outcome's
        // value. Any other kind reads a SettingsConfigJson from an Optional, which throws
        // NoSuchElementException when the Optional is empty.
        switch (kind) {
            case 6:
                return (Task2) o;
            case 15:
                return ((Outcome) o).getValue();
            case 16:
                return ((Outcome) o).getValue();
            default:
                return (SettingsConfigJson) ((Optional) o).get();
        }
    }
}
