/*
 * Packs many small, unrelated callbacks into one class, and the int kind picks what each interface
 * method does: it may issue view commands, post side effects, log errors, map values or reduce
 * state. Each method switches on kind on its own, so an instance only makes sense for the methods
 * its caller invokes. Any kind a method does not list falls to that method's default branch.
 */
package app.journal2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.source.remote.entities.RemoteTraining;
import app.coaching.presenter.CoachingView;
import com.google.common.collect.j0_2;
import app.congrats2.CongratsView;
import deeplink.DeepLinkView;
import app.deferred.DeferredPostView;
import app.challenge.mapping.ChallengeFactory;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.habit3.CreateHabitView;
import app.challenge3.SolneZoView;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import onboarding.OnboardingListener;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import sections.SectionsRefreshAction;
import share.ui.ShareView;
import image.ImageState;
import streak.StreakDialogAction;
import app.journal3.JournalTakePictureEffect;
import app.journal3.JournalTakePictureState;
import app.journal3.TakePictureState;

import java.util.List;
import java.util.Optional;

public final class ActionRouter implements
        Reducer, Action, ThrowingFunction, Callback, BasePresenter.ViewAction {
    /**
     * Every method reads this value, and the same number means different things in each. For
     * example, kind 4 is a list mapping in apply3, but it would post SHOW_FREEZE_INFO if apply2
     * were called.
     */
    public final int kind;

    public ActionRouter(int i) {
        this.kind = i;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screenNamed) {
        // Each branch casts the screen to the view type its kind expects, and a different view
        // type fails with ClassCastException. Unlisted kinds, such as 0 or 24, reach the
        // onboarding back-press default.
        switch (this.kind) {
            case 7: {
                ((CongratsView) screenNamed).onLayersLoaded();
            }
            break;
            case 8: {
                ((CongratsView) screenNamed).showImage(ImageState.SHARING);
            }
            break;
            case 9: {
                ((ShareView) screenNamed).setShareEnabled(false);
            }
            break;
            case 17: {
                ((DeferredPostView) screenNamed).showLoadingComplete();
            }
            break;
            case 18: {
                ((SolneZoView) screenNamed).hideNotifyButton();
            }
            break;
            case 19: {
                ((CoachingView) screenNamed).showEmptyState();
            }
            break;
            case 22: {
                ((CoachingView) screenNamed).showPaywall();
            }
            break;
            case 23: {
                ((CoachingView) screenNamed).showLoadingState();
            }
            break;
            case 25: {
                ((CreateHabitView) screenNamed).showPremiumUpsell();
            }
            break;
            case 26: {
                ((DeepLinkView) screenNamed).handleError();
            }
            break;
            case 27: {
                ((DeepLinkView) screenNamed).handleSubscriptionDeeplinkError();
            }
            break;
            case 28: {
                ((DeepLinkView) screenNamed).openStoreManageSubscription();
            }
            break;
            default: {
                ((OnboardingListener) screenNamed).onBackPressed();
            }
            break;
        }
    }

    @Override // app.mvi2.Action
    public final void apply2(MviContainer mviContainer) {
        // This method only posts side effects and never touches state. Kinds 1 and 2 request
        // settings or camera access, kind 6 posts a new refresh action on each call, and every
        // other kind posts the freeze-info choice.
        switch (this.kind) {
            case 1: {
                mviContainer.postSideEffect(JournalTakePictureEffect.Command.OPEN_SETTINGS);
            }
            break;
            case 2: {
                mviContainer.postSideEffect(JournalTakePictureEffect.Command.REQUEST_CAMERA_ACCESS);
            }
            break;
            case 6: {
                mviContainer.postSideEffect(new SectionsRefreshAction());
            }
            break;
            default: {
                mviContainer.postSideEffect(StreakDialogAction.Choice.SHOW_FREEZE_INFO);
            }
            break;
        }
    }

    @Override // functional.Callback
    public final void accept(Object obj) {
        // Kinds 10 and 13 log at error level and kind 20 and the default log at warning level, all
        // passing the exception itself. Kind 12 logs only getMessage(), so its stack trace is not
        // recorded.
        switch (this.kind) {
            case 5: {
                Exception exception = (Exception) obj;
            }
            break;
            case 10: {
                Ln.e("StreakCounterMviHost", (Exception) obj, "Couldn't get today's streak model.");
            }
            break;
            case 12: {
                Ln.w("StreakMviHost", "Failed to load current month streak: %s", ((Exception) obj).getMessage());
            }
            break;
            case 13: {
                Ln.e("VideoStreamPreloader", (Exception) obj, "Cannot get signed stream url");
            }
            break;
            case 15: {
                GarviDexModel garviDexModel = (GarviDexModel) obj;
            }
            break;
            case 16: {
                GarviDexModel garviDexModel = (GarviDexModel) obj;
            }
            break;
            case 20: {
                Ln.w("DailyCoachingPresenter", (Exception) obj, "requestNextCoachingIfNeeded error");
            }
            break;
            default: {
                Ln.w("CompleteCoachingUseCase", (Exception) obj, "Failed to get coaching by uid");
            }
            break;
        }
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        try {
            // Any throwable raised in a branch, checked or not, leaves through sneakyThrow without
            // being wrapped.
            switch (this.kind) {
                case 4: {
                    return j0_2.v((List) obj);
                }
                case 14: {
                    // Only the first training is returned. An empty list throws a checked
                    // IllegalAccessException, which the catch below rethrows as it is.
                    Optional firstTraining = ((List) obj).stream().findFirst();
                    if (firstTraining.isPresent()) {
                        return (RemoteTraining) firstTraining.get();
                    }
                    throw new IllegalAccessException("Training list is empty");
                }
                default: {
                    // An empty Optional makes orElseThrow call the ChallengeFactory(2) supplier
                    // and throw whatever it supplies.
                    return (DailyCoaching) ((Optional) obj).orElseThrow(new ChallengeFactory(2));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.mvi2.Reducer
    public final Object reduce2(Object obj) {
        // Both branches rebuild the state through its builder. Kind 0 moves the editor to the
        // questions stage, and any other kind hides the selfie capture and clears its overlay
        // text.
        switch (this.kind) {
            case 0: {
                JournalEditorState.Builder builder = ((JournalEditorState2) obj).toBuilder();
                builder.step = JournalEditorState2.DisplayStage.ShowingQuestions;
                return builder.build();
            }
            default: {
                JournalTakePictureState.Builder builder = ((TakePictureState) obj).toBuilder();
                builder.isSelfieCaptureShown = false;
                builder.selfieCameraOverlayText = null;
                return builder.build();
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) and pass the
        // compiler's reachability check.
        throw (T) thrown;
    }
}
