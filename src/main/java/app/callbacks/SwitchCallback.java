/*
 * A kind-switched callback for presenters, MVI containers and component registries. The int kind
 * fixed at construction picks which view method accept2 calls, what apply2 posts, how reduce2
 * rebuilds a state, and what create and accept do. apply2 with kinds 21 and 22 creates new
 * SwitchCallback instances with kinds 25 and 24, which reduce2 then handles, so those numbers must
 * stay in step. invoke does nothing.
 */
package app.callbacks;

import torteno.TorteNoView;
import app.circles.create.CirclePresenterActions;
import coaching2.CoachingView;
import components.ComponentContainer;
import components.ComponentFactory;
import createpost.CreatePostView;
import createpost.AttachmentState;
import events.Disposable;
import feed3.FeedView;
import app.functional.Callback;
import app.welvodex.SydeTorState;
import app.welvodex.SydeTorStateBase;
import journal.JournalSideEffect;
import app.journal2.JournalEditorState;
import app.journal2.JournalEditorState2;
import app.members.MemberListView;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.zentetor.ShareConfigKey;
import app.postdetails.PostDetailsView;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.congrat.scenes.SceneView;
import app.presenter.ScreenView;

import co.sylavik.shared.Ln;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;


/**
 * The same kind means different things in each method. For example, kind 0 shows the member list's
 * empty state in accept2 but returns ExecutorsRegistrar.a's value in create.
 */
public final class SwitchCallback implements Disposable.RegistryCallback, BasePresenter.ViewAction, Callback, Reducer, Action, ComponentFactory {

    public final int kind;


    @Override
    public void accept2(final ScreenNamed screenNamed) {
        int kind = this.kind;
        // Kinds 5 and 7 both disable downloading on CoachingView. Kind 14 and every kind above 16
        // close a SceneView. A view of the wrong type throws ClassCastException.
        if (kind == 0){
            ((MemberListView) screenNamed).showEmptyState();
        } else if (kind==1){
            ((ScreenView) screenNamed).showRetry();
        } else if (kind==2){
            ((ScreenView) screenNamed).showEmpty();
        } else if (kind==3){
            ((TorteNoView) screenNamed).showLoading();
        } else if (kind==4){
            ((CoachingView) screenNamed).showLoaded();
        } else if (kind==5){
            ((CoachingView) screenNamed).setDownloadEnabled(false);
        } else if (kind==6){
            ((CoachingView) screenNamed).hideLoading();
        } else if (kind==7){
            ((CoachingView) screenNamed).setDownloadEnabled(false);
        } else if (kind==8){
            ((CreatePostView) screenNamed).hideLoading();
        } else if (kind==9){
            ((CreatePostView) screenNamed).showPostTypes(AttachmentState.Empty.INSTANCE);
        } else if (kind==10){
            ((CreatePostView) screenNamed).finishScreen();
        } else if (kind==11){
            ((PostDetailsView) screenNamed).showCommentsEmpty();
        } else if (kind==12){
            ((PostDetailsView) screenNamed).hideProgress();
        } else if (kind==13){
            ((FeedView) screenNamed).showEmptyState();
        } else if (kind==15){
            ((FeedView) screenNamed).showEmptyState2();
        } else if (kind==16){
            ((FeedView) screenNamed).notifyDataChanged();
        } else{
            ((SceneView) screenNamed).close();
        }
    }

    public SwitchCallback(final int kind) {
        this.kind = kind;
    }


    /**
     * Kind 0 returns the value held by ExecutorsRegistrar.a; every other kind builds its component
     * through FirebaseDynamicLinkRegistrar.a.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        int kind = this.kind;
        if (kind == 0){
            return ExecutorsRegistrar.a.get();
        } else{
            return FirebaseDynamicLinkRegistrar.a(componentContainer);
        }

    }


    @Override
    public void apply2(MviContainer mviContainer) {
        int kind = this.kind;
        // Kinds 21 and 22 hand in new SwitchCallback reducers, so reduce2 runs with kind 25 or
        // 24. That moves the editor to ShowingMoreQuestions or ShowingDatePicker.
        if (kind == 20){
            mviContainer.updateState(
                    new CirclePresenterActions(23)
            );
        } else if (kind == 21){
            mviContainer.updateState(
                    new SwitchCallback(25)
            );
        } else if (kind == 22){
            mviContainer.updateState(
                    new SwitchCallback(24)
            );
        } else if (kind == 27){
            mviContainer.postSideEffect(
                    JournalSideEffect.SupportReason.CONTACT_SUPPORT
            );
        } else{
            // Any kind other than 20, 21, 22 and 27 posts a new ShareConfigKey side effect.
            mviContainer.postSideEffect(
                    new ShareConfigKey()
            );
        }

    }

    /**
     * The argument is cast to Exception. Kind 14 prints its stack trace; any other kind logs it
     * through Ln.w under the CyvoNiaPresenter tag.
     */
    @Override
    public void accept(final Object o) {
        int kind = this.kind;
        if (kind == 14){
            ((Exception) o).printStackTrace();
        } else{
            Ln.w(
                    "CyvoNiaPresenter", (Exception) o, "Mark as seen failed"
            );
        }

    }

    /**
     * Each branch copies the state through toBuilder, changes one field and returns the newly
     * built state. A state of the wrong type throws ClassCastException.
     */
    @Override
    public Object reduce2(final Object o) {
        int kind = this.kind;
        if (kind == 18){
            final SydeTorStateBase sydeTorStateBase = (SydeTorStateBase)o;
            final SydeTorState.SydeTorStateBuilder builder = sydeTorStateBase.toBuilder();
            // Counts one more download attempt, so 2 becomes 3.
            builder.downloadAttempts = sydeTorStateBase.getDownloadAttempts() + 1;
            return builder.build();
        } else if (kind == 19){
            final JournalEditorState.Builder builder = ((JournalEditorState2)o).toBuilder();
            // Clears the saving flag by storing Boolean.FALSE.
            builder.isSaveInProgress = Boolean.FALSE;
            return builder.build();
        } else if (kind == 23){
            final JournalEditorState.Builder builder = ((JournalEditorState2)o).toBuilder();
            // Kind 23 drops the attached image by setting imageUri to null.
            builder.imageUri = null;
            return builder.build();
        } else if (kind == 24){
            final JournalEditorState.Builder builder = ((JournalEditorState2)o).toBuilder();
            builder.step = JournalEditorState2.DisplayStage.ShowingDatePicker;
            return builder.build();
        } else if (kind == 25){
            final JournalEditorState.Builder builder = ((JournalEditorState2)o).toBuilder();
            builder.step = JournalEditorState2.DisplayStage.ShowingMoreQuestions;
            return builder.build();
        } else{
            final JournalEditorState.Builder builder = ((JournalEditorState2)o).toBuilder();
            builder.step = JournalEditorState2.DisplayStage.ShowingQuestions;
            return builder.build();
        }
    }

    @Override
    public void invoke(final Object o) {
        // These events need no handling.
    }

    /**
     * Sets kind in the same way as the one-argument constructor.
     */
    public SwitchCallback(final PlayerEventHandler.PositionInfo positionInfo, final int value, final int kind) {
        this.kind = kind;
    }
}
