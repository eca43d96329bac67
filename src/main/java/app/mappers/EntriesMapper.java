package app.mappers;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.sections.model.RefreshDayCommand;
import co.sylavik.shared.Ln;
import notifications.NotifierBase;
import payweb.PayWebView;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import sync.HomeTabSource;
import topbar.TopBarView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stateless callbacks selected by {@code kind}: result mappers, a synchronizer starter, view
 * actions, an error handler and a no-op card callback. A kind without a branch in the called
 * method throws IllegalStateException.
 */
public final class EntriesMapper implements ThrowingFunction, BasePresenter.ViewAction, Callback, Action, NotifierBase.CardCallback {
    public final int kind;

    public EntriesMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply3(Object value) {
        switch (this.kind) {
            case 5:
                // The fetched entries of one series, keyed by id, as a list in the map's order.
                return new ArrayList<>(((Map) value).values());
            case 6:
                // A full sync runs each content's regular update.
                return ((HomeTabSource) value).sync();
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 26:
                // The onboarding's forced remote config fetch began (MultiTask 20): the download
                // view shows its progress (isDownloadProgressShown).
                ((app.onboarding2.OnboardingView) view).showDownload(null);
                return;
            case 27:
                // The upsell pay page is closed without a purchase (PayWebPresenter.onContinue).
                ((PayWebView) view).onSkip();
                return;
            case 28:
                // The pay web page's url could not be built.
                ((PayWebView) view).showError();
                return;
            case 22:
                // show_profile_icon is off (TopBarTask 0): the view's profile icon update reads the
                // flag and hides the icon.
                ((TopBarView) view).showProfileIcon();
                return;
            case 24:
                // The onboarding's download is over (OnboardingContinuation 1): the loading bar goes.
                ((app.onboarding2.OnboardingView) view).setLoading(false);
                return;
            case 23:
                // A habit note's habit failed to load (HabitNotePresenter.loadHabit, CallbackHandler
                // 26): the screen logs the missing habit and closes.
                ((app.note.presenter.NoteView) view).onDismiss();
                return;
            case 0:
                // All notifications are being marked read (CyvoNiaPresenter.onMarkAllAsRead2): the
                // feed shows its loading until the reload draws them read.
                ((notifications2.CyvoNiaView) view).showLoading();
                return;
            case 11:
                // The chosen challenge's track is not downloaded (ShareActionHandler): the intro's
                // dialog downloads it, then the join goes on (selectRole).
                ((app.challenge3.SolneZoView) view).showNotifyButton();
                return;
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 21:
                Ln.e("TopBarPresenter", (Exception) value, "Unable to load golden triangle stats");
                return;
            default:
                throw unhandled();
        }
    }

    @Override
    public final void apply2(MviContainer container) {
        switch (this.kind) {
            case 3:
                // A training came back bought (SelectTrainingActivity's result): the training list
                // state records the user as premium.
                container.updateState(new RefreshDayCommand(3));
                return;
            default:
                throw unhandled();
        }
    }

    /**
     * The user habit table's observer has no card keys, so a card change needs nothing.
     */
    @Override
    public final void onCardChanged(String cardId) {
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("EntriesMapper: no branch for kind " + this.kind);
    }
}
