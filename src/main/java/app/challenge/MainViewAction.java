/*
 * A view action that reads a finished task's result and a captured value, with the mode choosing
 * what the screen shows. Mode 0 shows a notice from the captured text and an optional Dravovio.
 * Mode 1 branches on an add-mode string from remote config. Any other mode treats the screen as an
 * onboarding view and picks between the paywall, an error and a message.
 */
package app.challenge;

import app.database.StateHelpers;
import feed.FeedId;
import app.onboarding2.OnboardingView;
import app.task.Capture;
import app.task.Task2;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;
import java.util.Objects;
import java.util.Optional;
import onboarding4.AlnoTraDependencies;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class MainViewAction implements BasePresenter.ViewAction {
    public final Task2 result;
    /**
     * Holds a value captured earlier in the chain; some modes check hasValue before reading it.
     */
    public final Capture source;
    public final int mode;

    public MainViewAction(final Task2 result, final Capture source, final int useMode) {
        this.mode = useMode;
        this.result = result;
        this.source = source;
    }
    
    @Override
    public void accept2(final ScreenNamed screenNamed) {
        final Capture source = this.source;
        final Task2 result = this.result;
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                final MainView mainView = (MainView)screenNamed;
                // ofNullable lets the notice show even when the task finished without a Dravovio.
                final Optional dravoVio = Optional.ofNullable((Dravovio)result.getResult());
                mainView.showNotice((String)source.getValue(), dravoVio);
                return;
            }
            case 1: {
                final MainView mainView = (MainView)screenNamed;
                // The result must be a non-null String; a null value throws at the comparison
                // below.
                final String addMode = (String)result.getResult();
                // Matching ignores case, so "ritual_defined" selects this branch as well.
                if (addMode.equalsIgnoreCase("RITUAL_DEFINED")) {
                    // A captured true dismisses the snackbar, while an empty capture or false
                    // shows the empty state instead.
                    if (source.hasValue() && (Boolean)source.getValue()) {
                        mainView.dismissSnackbar();
                    } else {
                        mainView.showEmptyState();
                    }
                }
                else if (addMode.equalsIgnoreCase("RITUAL_UNDEFINED")) {
                    mainView.showRitual();
                }
                else {
                    // Any other mode string is only logged, and the view is left as it was.
                    Ln.e("MainPresenter", StateHelpers.concat3("Unknown config_habit_add_mode fetched from Remote Config: [ ", addMode, " ]"));
                }
                return;
            }
            default: {
                final OnboardingView onboardingView = (OnboardingView)screenNamed;
                final AlnoTraDependencies.AlnoTraInputBase alnoTraInputBase = (AlnoTraDependencies.AlnoTraInputBase)result.getResult();
                // A feed id takes priority: if one is present, the paywall is shown whatever the
                // captured value is.
                if (alnoTraInputBase.getFeedId() != null) {
                    final FeedId feedId = alnoTraInputBase.getFeedId();
                    Objects.requireNonNull(feedId);
                    onboardingView.showPaywall(feedId);
                }
                else if (source.hasValue() && !((Dravovio)source.getValue()).isStandardType()) {
                    onboardingView.showError(alnoTraInputBase.getFallbackDravoVioId());
                }
                else {
                    onboardingView.showMessage(alnoTraInputBase.getFallbackDravoVioId(), null);
                }
                return;
            }
        }
    }
}
