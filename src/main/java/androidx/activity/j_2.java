package androidx.activity;

import app.circles.create.TorsaBexPresenter;
import app.functional.Callback;

import anim.AnimationInterpolators;

import co.sylavik.app.ui.screen.createhabit.CreateHabitFragment;
import co.sylavik.app.ui.screen.onboarding.ViewAnimationsKt;
import co.sylavik.app.ui.views.BoldOnboardingViewIcon;

import ui.mainscreen.FabPressFeedbackListener;

/**
 * The project's shrunk lambda class j_2 (not the activity library): each kind runs a piece of its
 * caller's code. 15: CreateHabitFragment's delayed step on the name field; 19: the FAB press
 * feedback's follow-up; 18: a row of the Today list came into its layout, so the Today screen
 * tells which rituals are visible (TodayFragment.updateVisibleItems, as when a row leaves); 29: a
 * request of the circle setup wizard ended either way (its welcome post, its circle update), so
 * the wizard's progress bar goes (TorsaBexWizardActivity.showError hides it, showStart shows it);
 * 28 (a callback): UserAuthManager's forced sign-out ended, so it may run again (a failure is
 * logged); 20: the journey plan step's progress is full, so its plan card comes in
 * (JourneyPlanEntranceAnimation); 21: the
 * profile's invite-friends row was tapped; 25: an icon question's congratulation card is laid out
 * and comes in.
 */
public final class j_2 implements Runnable, Callback<Exception> {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                CreateHabitFragment.hideKeyboard((CreateHabitFragment) target);
                return;
            case 19: {
                // The FAB was shown pressed for a moment; it is released and the menu button's
                // own click runs.
                FabPressFeedbackListener listener = (FabPressFeedbackListener) target;
                listener.delegate.host.thirdFab.setPressed(false);
                listener.delegate.onDebouncedClick(listener.delegate.host.thirdFab);
                return;
            }
            case 18:
                ((app.ui.today.TodayFragment) target).updateVisibleItems();
                return;
            case 29:
                ((TorsaBexPresenter) target).withView(view -> view.showError());
                return;
            case 20:
                new onboarding.JourneyPlanEntranceAnimation((onboarding.BoldOnboardingJourneyPlanFragment) target).invoke();
                return;
            case 21:
                ((profile.adapter.ProfileAdapter) target).listener.onInviteFriendsClick();
                return;
            case 25: {
                // The congratulation card slides up from its own height while its background
                // fades in (the mirror of the question's back, which closes it).
                BoldOnboardingViewIcon.Binding card = ((BoldOnboardingViewIcon) target).binding;
                card.congratsContainer.setTranslationY(card.congratsContainer.getHeight());
                card.congratsContainer.animate().translationY(0f).setDuration(300)
                        .setInterpolator(AnimationInterpolators.DECELERATE).start();
                ViewAnimationsKt.animateAlpha(card.congratsBackground, 1f, 100L, AnimationInterpolators.DECELERATE);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    @Override
    public void accept(Exception error) {
        switch (kind) {
            case 28:
                // The forced sign-out ended, whatever its outcome, so a later check may run one.
                ((app.auth.UserAuthManager) target).forceSignOutRunning.set(false);
                if (error != null) {
                    co.sylavik.shared.Ln.e("ForceSignOut", error, "Force Sign Out failed");
                }
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
