/*
 * Bundles many small callbacks in one class: each interface method switches on kind, and a caller
 * picks the behaviour by the kind it constructs with. Each method gives meaning to only some
 * kinds, and every switch has a default, so a kind meant for one method lands in another method's
 * default branch if called there. Branches cast their view or state to the type they expect, so a
 * mismatched argument throws ClassCastException.
 */
package app.dorvoza;

import actions.CircleFeedView;
import coaching2.CoachingView;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.welvodex.SydeTorState;
import app.welvodex.SydeTorStateBase;
import app.journal2.JournalEditorState;
import app.journal2.JournalEditorState2;
import app.members.MemberListView;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.postdetails.PostDetailsView;
import app.presenter.ScreenView;
import torteno.TorteNoView;
import co.sylavik.shared.Ln;
import createpost.CreatePostView;
import createpost.AttachmentState;
import feed3.FeedView;
import java.util.Optional;
import journal.JournalEvent;
import events.Disposable;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class PresenterCallback
        implements BasePresenter.ViewAction,
        Callback,
        ThrowingFunction,
        Action,
        Reducer,
        Disposable.RegistryCallback {
    /**
     * Selects the branch in every method, and one value can mean different things in different
     * methods: 26 is an MVI action in apply2 and, through the default branch of reduce2, a journal
     * editor reducer.
     */
    public final int kind;

    /** What kind 28 reads: the journal editor presenter and the saved entry's config. */
    public final Object presenter;
    public final Object config;

    public PresenterCallback(int kind) {
        this(kind, null, null);
    }

    public PresenterCallback(int kind, Object presenter, Object config) {
        this.kind = kind;
        this.presenter = presenter;
        this.config = config;
    }

    /**
     * View actions, run through BasePresenter.withView. Kinds 8 and 9 do the same thing. Any kind
     * not listed, such as 22, shows FeedView content, so a callback of another kind passed here
     * casts its view to FeedView.
     */
    @Override
    public void accept2(ScreenNamed view) {
        switch (kind) {
            case 0:
                ((DorvoZaView) view).dismiss();
                return;
            case 2:
                {
                    CircleFeedView circleFeedView = (CircleFeedView) view;
                    circleFeedView.hideLoading();
                    circleFeedView.showContent();
                    return;
                }
            case 3:
                ((MemberListView) view).showError();
                return;
            case 4:
                ((MemberListView) view).showEmptyState();
                return;
            case 5:
                ((ScreenView) view).showLoading();
                return;
            case 6:
                ((TorteNoView) view).hideLoading();
                return;
            case 7:
                ((TorteNoView) view).showNoCircles();
                return;
            case 8:
                ((CoachingView) view).setDownloadEnabled(false);
                return;
            case 9:
                ((CoachingView) view).setDownloadEnabled(false);
                return;
            case 12:
                ((CoachingView) view).showEmptyState();
                return;
            case 13:
                ((CreatePostView) view).showPostTypes(AttachmentState.Empty.INSTANCE);
                return;
            case 14:
                ((CreatePostView) view).showPostSuccess();
                return;
            case 15:
                {
                    CreatePostView createPostView = (CreatePostView) view;
                    createPostView.showLoading();
                    createPostView.showJoinPrompt();
                    return;
                }
            case 16:
                {
                    CreatePostView createPostView = (CreatePostView) view;
                    createPostView.showLoading();
                    createPostView.showUnfurlPreview();
                    return;
                }
            case 17:
                ((PostDetailsView) view).showLoading();
                return;
            case 18:
                ((PostDetailsView) view).hideProgress();
                return;
            case 19:
                ((PostDetailsView) view).showContent();
                return;
            case 20:
                ((PostDetailsView) view).showEmptyState();
                return;
            case 21:
                ((FeedView) view).hideLoading();
                return;
            default:
                ((FeedView) view).showContent();
                return;
        }
    }

    /**
     * Kind 24 dispatches reducer 25, which reduce2 uses to set SydeTorState loading to true. Kind
     * 26 dispatches another kind 26, which reduce2 handles in its default branch by moving the
     * journal editor to ShowingCamera.
     */
    @Override
    public void apply2(MviContainer container) {
        switch (kind) {
            case 24:
                container.updateState(new PresenterCallback(25));
                return;
            case 26:
                container.updateState(new PresenterCallback(26));
                return;
            default:
                // coaching2.ActionDispatcher's reducer 12 takes the journal editor back to its
                // questions.
                container.updateState(new coaching2.ActionDispatcher(12));
                return;
        }
    }

    /**
     * Kinds 1 and 10 log a warning under their presenter's tag, and kind 28 records an analytics
     * event without reading the error. Every other kind logs the error. All branches but kind 28
     * cast the argument to Exception.
     */
    @Override
    public void accept(Object error) {
        switch (kind) {
            case 1:
                Ln.w("AggregatedFeedPresenter", (Exception) error,
                        "Cannot refresh posts from cache, after resuming the view");
                return;
            case 10:
                Ln.w("GarviDexPresenter", (Exception) error, "showOrDownloadGarviDexEntry error");
                return;
            case 28:
                // An existing entry was saved again (JournalEditorHost); tracked like an added
                // entry ("Journal Entry Added"), under the entry's config key.
                ((app.journal2.JournalEditorPresenter) presenter).analytics.trackEventWithProperties("Journal Entry Edited",
                        new app.analytics.AnalyticsEvent.EventParams("Key", ((app.journalconfig.JournalConfig) config).getKey()));
                return;
            default:
                Ln.e("JournalEditorMviHost", "unable to save existing entry with error %s", (Exception) error);
                return;
        }
    }

    /**
     * Kind 11 wraps the value with Optional.of, which throws on null. Any other kind negates a
     * Boolean, which throws on null when unboxed.
     */
    @Override
    public Object apply3(Object object) {
        switch (kind) {
            case 11:
                return Optional.of(object);
            default:
                return !(Boolean) object;
        }
    }

    /**
     * Kind 25 returns a SydeTorState with loading set. Any other kind returns a JournalEditorState
     * whose step is ShowingCamera. Each is built from the given state's toBuilder with only that
     * field set.
     */
    @Override
    public Object reduce2(Object state) {
        switch (kind) {
            case 25:
                {
                    SydeTorState.SydeTorStateBuilder builder = ((SydeTorState) state).toBuilder();
                    builder.loading = Boolean.TRUE;
                    return builder.build();
                }
            default:
                {
                    JournalEditorState.Builder builder = ((JournalEditorState) state).toBuilder();
                    builder.step = JournalEditorState.DisplayStage.ShowingCamera;
                    return builder.build();
                }
        }
    }

    @Override
    public void invoke(Object event) {
        // Both variants ignore the event.
    }

    /**
     * eventKind and e are not kept; the result acts exactly as PresenterCallback(kind).
     */
    public PresenterCallback(JournalEvent.Kind eventKind, Exception e, int kind) {
        this(kind);
    }
}
