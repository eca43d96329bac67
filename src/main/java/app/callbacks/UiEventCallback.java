package app.callbacks;

import co.sylavik.shared.Ln;

import com.google.android.exoplayer2.x_2;

import circlefeed.FeedView;
import app.coaching.presenter.CoachingView;
import deeplink.DeepLinkView;
import app.functional.Callback;
import app.settings2.SettingsPresenter;
import app.functional.GarviDexModel;
import func.Mapper;
import journal.JournalView;
import app.journey.JourneyView;
import app.login.LoginView;
import app.challenge.MainView;
import presenter.ScreenNamed;
import presenter.BasePresenter;
import app.note.presenter.NoteView;
import payweb.PayWebView;
import ritual.progress.RitualProgressView;
import app.settings2.SettingsScreenView;
import notifications.NotifierBase;
import app.today2.TodayView;
import topbar.TopBarView;
import app.listeners.ListenerList;

import java.util.Optional;

/**
 * Callback acting on views, logging errors and notifying listeners, chosen by kind.
 */
public final class UiEventCallback
    implements ListenerList.Event, BasePresenter.ViewAction,
               Callback, Mapper,
               NotifierBase.CardCallback {
    // ----  INSTANCE VARIABLES  ---------------------------------------------------------------------------------------

    /**
     * The kind of callback.
     */
    public final int kind;
    /** What the kind acts on, when its caller hands one (kind 11: the settings presenter). */
    public final Object target;
    // ----  CONSTRUCTORS  ---------------------------------------------------------------------------------------------

    /**
     * Constructs a callback of the given kind.
     *
     * @param k The kind of callback.
     */
    public UiEventCallback(final int k) {
        this.kind = k;
        this.target = null;
    }

    /**
     * Constructs a callback of the given kind acting on target.
     */
    public UiEventCallback(final Object target, final int k) {
        this.kind = k;
        this.target = target;
    }

    /**
     * Constructs a callback of the given kind.
     *
     * @param k       The kind of callback.
     * @param now     The first position passed with the event.
     * @param newType The second position passed with the event.
     * @param type    The position info of the event.
     */
    public UiEventCallback(final int k,
                           final x_2.d_2 now,
                           final x_2.d_2 newType,
                           final PlayerEventHandler.PositionInfo type) {
        // Only the kind is kept. Both positions and the position info are dropped.
        this.kind = k;
        this.target = null;
    }

    // ----  OVERRIDDEN METHODS  ---------------------------------------------------------------------------------------

    /**
     * Logs the given error.
     */
    @Override
    public final void accept(final Object item) {
        // Apart from kind 11 (a success), item must be an Exception, or the cast throws ClassCastException. Kind 13 and every
        // other kind log under the same tag but pass the message and the exception in a different
        // order.
        switch (this.kind) {
            case 11:
                // The settings' track restart (SettingsPresenter.syncSettings) is done: the
                // screen is opened again so it shows the restarted track.
                ((SettingsPresenter) this.target).openScreen();
                break;
            case 13:
                Ln.e("TodayPresenter", "error during loading top elements", (Exception) item);
                break;
            default:
                Ln.e("TodayPresenter", (Exception) item, "Cannot get Today Items");
                break;
        }
    }

    /**
     * Applies the action on the given view.
     */
    @Override
    public final void accept2(final ScreenNamed collated) {
        // Each kind expects its own view type, and a mismatched view throws ClassCastException.
        // Kinds not listed, such as 8, 15 and 17, fall to the default, which treats the view as a
        // FeedView.
        switch (this.kind) {
            case 0:
                ((CoachingView) collated).stopLoading();
                break;
            case 1:
                ((CoachingView) collated).stopLoading();
                break;
            case 2:
                ((CoachingView) collated).stopLoading();
                break;
            case 3:
                ((CoachingView) collated).showError();
                break;
            case 4:
                ((DeepLinkView) collated).handleError();
                break;
            case 5:
                ((DeepLinkView) collated).handleSubscriptionDeeplinkError();
                break;
            case 6:
                ((LoginView) collated).setLoading(false);
                break;
            case 7:
                ((LoginView) collated).setLoading(false);
                break;
            case 9:
                // Without a journey to show, the progress section is hidden (JourneyView's one
                // no-data member; showJourneyProgress needs the journey, levels and progress).
                ((JourneyView) collated).hideJourneyProgress();
                break;
            case 10:
                ((RitualProgressView) collated).showEmptyState();
                break;
            case 11:
                ((RitualProgressView) collated).showEmptyState();
                break;
            case 12:
                ((JournalView) collated).showEntries();
                break;
            case 14:
                // Closes what showLoading put up (TodayFragment shows it as the progress dialog).
                ((TodayView) collated).hideProgress();
                break;
            case 16:
                ((TodayView) collated).showEmptyState();
                break;
            // Passes the colour string "#000000" and no optional value.
            case 18:
                ((MainView) collated).showNotice("#000000", Optional.empty());
                break;
            case 19:
                ((TopBarView) collated).showLoading();
                break;
            case 20:
                ((TopBarView) collated).hideButtons();
                break;
            case 21:
                ((NoteView) collated).showLoading();
                break;
            case 22:
                // The onboarding's end (SolviVexAction 2): its screen leaves for the home screen.
                ((app.onboarding2.OnboardingView) collated).hideProgress();
                break;
            case 23:
                ((PayWebView) collated).showError();
                break;
            case 24:
                // The pay page's skip link (PayWebPresenter.handleDeeplink).
                ((PayWebView) collated).onSkip();
                break;
            case 25:
                // A purchase on the pay page by a signed-in user (PayWebPresenter.navigateAfterPurchase).
                ((PayWebView) collated).onPurchaseSuccess();
                break;
            case 26:
                ((SettingsScreenView) collated).dismissDialog();
                break;
            case 27:
                ((FeedView) collated).showLoading();
                break;
            case 28:
                ((FeedView) collated).showContent();
                break;
            default:
                ((FeedView) collated).showError();
                break;
        }
    }

    /**
     * Maps the given value to {@code true}.
     */
    @Override
    public final Object map(final Object t) {
        // t must be the no-result value or null; anything else throws ClassCastException before TRUE is
        // returned.
        final GarviDexModel model = (GarviDexModel) t;
        return java.lang.Boolean.TRUE;
    }

    /**
     * Passes the kind as repeat mode to the listener.
     *
     * @param o The listener.
     */
    @Override
    public final void invoke(final Object o) {
        ((PlayerEventHandler) o).onRepeatModeChanged(this.kind);
    }

    /**
     * Not supported.
     *
     * @param instance The received value.
     *
     * @throws RuntimeException Always.
     */
    @Override
    public void onCardChanged(final String instance) {
        // Every call throws RuntimeException, so this callback must not be registered where card
        // changes are delivered.
        throw new RuntimeException("Not supported");
    }
}
