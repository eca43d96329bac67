/*
 * One class serves as many small callbacks, and the integer kind given at construction picks the
 * behaviour. Each interface method switches on kind and casts its argument to the type that kind
 * expects. accept2 calls one method on a screen, apply2 posts one side effect to an MviContainer,
 * accept handles a value or exception passed to a Callback, and reduce2 turns one state into a new
 * one. apply3 maps MemberListJson to its members for every kind. A kind must match the method it
 * is used through, since each default branch casts to a fixed type and fails at the cast when
 * given another type.
 */
package coaching2;

import app.challenge3.AlnoTraView;
import app.challenge3.SolneZoView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.common.feed.data.model.json.MemberListJson;
import app.congrats2.CongratsView;
import createpost.CreatePostView;
import feed3.FeedView;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.welvodex.ChallengeState;
import app.welvodex.SydeTorState;
import app.welvodex.SydeTorStateBase;
import image.ImageState;
import app.journal2.JournalEditorState;
import app.journal2.JournalEditorState2;
import app.journal3.JournalTakePictureState;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import notifications.PermissionEffect;
import app.postdetails.PostDetailsView;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.sections.model.ShowGenericShare;
import session.TrainingSessionResult;
import session.TrainingSessionState;
import streak.StreakDialogAction;
import superpower.SuperPowerListView;
import app.today.TutorialStepHandler;

public final class ActionDispatcher implements Callback, ThrowingFunction, BasePresenter.ViewAction, Action, Reducer {
    /**
     * Selects the branch in every switch below and is fixed for the object's lifetime. No method
     * checks its range, so any value outside a method's listed cases takes that method's default
     * branch.
     */
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        int kind = this.kind;
        // Kinds 3 and 4 both close PostDetailsView, and kinds 25 and 26 both show AlnoTraView
        // onboarding. Any unlisted kind, such as 1, reaches the default and calls hideContent on a
        // CoachingView.
        switch (kind) {
            case 2:
                ((CreatePostView) screenNamed).finishScreen();
                break;
            case 3:
                ((PostDetailsView) screenNamed).close();
                break;
            case 4:
                ((PostDetailsView) screenNamed).close();
                break;
            case 5:
                ((PostDetailsView) screenNamed).showRetry();
                break;
            case 6:
                ((FeedView) screenNamed).showContent();
                break;
            case 7:
                FeedView feedView = (FeedView) screenNamed;
                feedView.showEmptyState();
                break;
            case 18:
                ((CongratsView) screenNamed).showImage(ImageState.SAVING);
                break;
            case 24:
                ((SolneZoView) screenNamed).close();
                break;
            case 25:
                ((AlnoTraView) screenNamed).showOnboarding();
                break;
            case 26:
                ((AlnoTraView) screenNamed).showOnboarding();
                break;
            case 27:
                ((AlnoTraView) screenNamed).setLoading(true);
                break;
            case 28:
                ((SuperPowerListView) screenNamed).finishStep();
                break;
            default:
                ((CoachingView) screenNamed).hideContent();
                break;
        }
    }

    @Override
    public final void apply2(MviContainer mviContainer) {
        int kind = this.kind;
        // Kind 8 posts CLOSE_SCREEN, kind 16 asks for notification permission and kind 17 posts a
        // new ShowGenericShare. Every other kind posts the streak dialog's DISMISS choice.
        switch (kind) {
            case 8:
                mviContainer.postSideEffect(ChallengeState.ChallengeAction.CLOSE_SCREEN);
                break;
            case 16:
                mviContainer.postSideEffect(PermissionEffect.Action.ASK_FOR_NOTIFICATION_PERMISSION);
                break;
            case 17:
                mviContainer.postSideEffect(new ShowGenericShare());
                break;
            default:
                mviContainer.postSideEffect(StreakDialogAction.Choice.DISMISS);
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        // The argument type depends on kind: kinds 0, 13, 21 and the default expect an Exception,
        // and kinds 9, 15 and 22 expect a GarviDexModel. Every branch returns nothing to the
        // caller.
        switch (kind) {
            case 0:
                Ln.w("VideoCoachingPresenter", (Exception) obj, "onNextEpisodeRequested failed");
                return;
            case 9: {
                GarviDexModel garviDexModel = (GarviDexModel) obj;
                return;
            }
            case 13:
                Ln.e("JournalEditorMviHost", "unable to save new entry with error %s", (Exception) obj);
                return;
            case 15: {
                GarviDexModel garviDexModel2 = (GarviDexModel) obj;
                Ln.i("CyvoNiaPresenter", "Marked as seen");
                return;
            }
            case 21: {
                Exception exc = (Exception) obj;
                Integer delay = TutorialStepHandler.DELAY_MS;
                Ln.w("TutorialStepHandler", exc, "unable to dismissed tutorial step after delay");
                return;
            }
            case 22: {
                GarviDexModel garviDexModel3 = (GarviDexModel) obj;
                return;
            }
            default:
                Ln.e("ChallengeListPresenter", (Exception) obj, "Unexpected error while choosing a random challenge");
                return;
        }
    }

    @Override
    public final Object apply3(Object obj) {
        // Does not read kind, so every instance maps the same way: MemberListJson goes through
        // mapToDomain to its member list.
        MemberListJson memberListJson = (MemberListJson) obj;
        return memberListJson.mapToDomain().getMembers();
    }

    @Override
    public final Object reduce2(Object obj) {
        int kind = this.kind;
        // Each case takes the state's toBuilder, sets one field and returns build. For example,
        // kinds 10 and 11 both yield a state whose showRandomChallengeDialog is false.
        switch (kind) {
            case 10: {
                SydeTorStateBase sydeTorStateBase = (SydeTorStateBase) obj;
                SydeTorState.SydeTorStateBuilder builderBuilder = sydeTorStateBase.toBuilder();
                builderBuilder.showRandomChallengeDialog = Boolean.FALSE;
                return builderBuilder.build();
            }
            case 11: {
                SydeTorStateBase sydeTorStateBase2 = (SydeTorStateBase) obj;
                SydeTorState.SydeTorStateBuilder builderBuilder2 = sydeTorStateBase2.toBuilder();
                builderBuilder2.showRandomChallengeDialog = Boolean.FALSE;
                return builderBuilder2.build();
            }
            case 12: {
                JournalEditorState2 journalEditorState2 = (JournalEditorState2) obj;
                JournalEditorState.Builder builder = journalEditorState2.toBuilder();
                // Moves the journal editor to the ShowingQuestions stage.
                builder.step = JournalEditorState2.DisplayStage.ShowingQuestions;
                return builder.build();
            }
            case 14: {
                JournalTakePictureState journalTakePictureState = (JournalTakePictureState) obj;
                JournalTakePictureState.Builder pictureBuilder = journalTakePictureState.toBuilder();
                // Marks the selfie capture as shown.
                pictureBuilder.isSelfieCaptureShown = Boolean.TRUE;
                return pictureBuilder.build();
            }
            default: {
                TrainingSessionState trainingSessionState = (TrainingSessionState) obj;
                trainingSessionState.getSession();
                // Returns a TrainingSessionResult built with null, whatever the incoming session
                // holds.
                return new TrainingSessionResult(null);
            }
        }
    }
}
