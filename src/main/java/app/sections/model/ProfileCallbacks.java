package app.sections.model;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.notes.NoteView;
import app.tabs3.MainTabsView;
import co.sylavik.shared.Ln;
import dalritor.DalriTorView;
import notifications.NotifierBase;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import superpower.SuperPowerListView;
import topbar.TopBarView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stateless callbacks selected by {@code kind}: view actions for several presenters, error and
 * result handlers for tasks, a result mapper and a no-op card callback. A kind without a branch in
 * the called method throws IllegalStateException.
 */
public final class ProfileCallbacks implements BasePresenter.ViewAction, Callback, ThrowingFunction, Action, NotifierBase.CardCallback {
    public final int kind;

    public ProfileCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts the view to the type its presenter shows.
     */
    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 13:
                // No super power config for the challenge: the step is skipped.
                ((SuperPowerListView) view).finishStep();
                return;
            case 18:
                // The dismissed ritual card closes; the presenter refreshes right after.
            case 20:
                // No timed offer to show.
                ((DalriTorView) view).close();
                return;
            case 21:
                ((MainTabsView) view).showJourneysTab();
                return;
            case 10:
                // Joining would stop the current track and its streak (ShareActionHandler): the
                // pause-journey dialog asks first.
                ((app.challenge3.SolneZoView) view).showCloseButton();
                return;
            case 11:
                // The live challenge's config is fetched again (DispatchCallable 20): the intro loads.
                ((app.challenge3.SolneZoView) view).showLoading();
                return;
            case 24:
                // The forced sign-out notice's sign-in (WeeklyChallengePresenter.finishFlow): the login screen opens.
                ((app.challenge.MainView) view).showOnboarding();
                return;
            case 25:
                ((TopBarView) view).showProfileIcon();
                return;
            case 26:
                // The note was archived.
                ((NoteView) view).dismiss();
                return;
            case 27:
                // The onboarding's journey download was cancelled (DownloadContentTask 2) or
            case 28:
                // finished with its wait over (OnboardingContinuation 1): the bar shows it complete.
                ((app.onboarding2.OnboardingView) view).showProgress(100);
                return;
            case 29:
                // A purchase on the pay page by a signed-out user (PayWebPresenter.navigateAfterPurchase):
                // the page goes and the sign-in follows.
                ((payweb.PayWebView) view).hideLoading();
                return;
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 3:
                Ln.e("StreakViewModel", (Exception) value, "Unable to load the previous month");
                return;
            case 6:
                Ln.e("TutorialStepHandler", (Exception) value, "Delayed tutorial action failed");
                return;
            case 9:
                // The result of a posted MVI action is not used; errors go to the error handler.
                return;
            default:
                throw unhandled();
        }
    }

    @Override
    public final Object apply3(Object value) {
        switch (this.kind) {
            case 4:
                // The fetched series, keyed by id, as a list in the map's order.
                return new ArrayList<>(((Map) value).values());
            default:
                throw unhandled();
        }
    }

    @Override
    public final void apply2(MviContainer container) {
        throw unhandled();
    }

    /**
     * The ritual table's observer has no card keys, so a card change needs nothing.
     */
    @Override
    public final void onCardChanged(String cardId) {
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("ProfileCallbacks: no branch for kind " + this.kind);
    }
}
