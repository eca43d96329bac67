/*
 * Packs many small, unrelated actions into one class, where a kind fixed at construction picks the
 * branch each interface method runs. accept2 drives a view, apply2 updates an MVI container's
 * state or posts a side effect, accept logs failures for some kinds, apply3 unwraps an optional
 * live feed into its id, and reduce2 builds a new state from the previous one. One kind value can
 * mean different things in different methods. A caller must therefore pair each kind with the
 * method and argument type its branch casts to.
 */
package app.circles.create;

import co.sylavik.shared.Ln;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import actions.CircleFeedView;
import torteno.TorteNoView;
import coaching2.ActionDispatcher;
import coaching2.CoachingView;
import createpost.CreatePostView;
import createpost.AttachmentState;
import app.editorial.ValueExtractor;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import solderex.SoldeRexEntry;
import app.welvodex.SydeTorState;
import app.welvodex.SydeTorStateBase;
import app.welvodex.OpenChallenge;
import interstitial2.InterstitialView;
import app.journal2.ActionRouter;
import app.journal2.JournalEditorState2;
import livefeed.LiveFeed;
import app.content4.ValueMapper;
import members.LiveFeedMissingSupplier;
import app.members.MemberListView;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import photopicker.PhotoPickerAction;
import app.postdetails.PostDetailsView;
import app.presenter.ScreenView;
import streams.StreamFilters;
import app.dorvoza.PresenterCallback;

/**
 * Shared view actions, callbacks and reducers; kind selects the behaviour.
 */
public final class CirclePresenterActions implements BasePresenter.ViewAction, ThrowingFunction, Callback, Action, Reducer {
  /**
   * Every method except apply3 switches on it, and a kind without its own case falls to that
   * method's default branch, so an unmatched value still runs code.
   */
  public final int kind;

  public CirclePresenterActions(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept2(ScreenNamed resource) {
    // Each branch casts the resource to the view type it needs, so a view of another type throws
    // ClassCastException. Kinds 9, 10 and 12 all disable the download, while 11 enables it.
    switch (kind) {
      case 0:
        final CreateCircleView createCircleView = ((CreateCircleView)resource);
        createCircleView.showCircleSaved();
        break;
      case 1:
        final CircleFeedView circleFeedView = ((CircleFeedView)resource);
        circleFeedView.hideLoading2();
        break;
      case 2:
        final CircleFeedView circleFeedView1 = ((CircleFeedView)resource);
        circleFeedView1.showLoading();
        break;
      case 3:
        final MemberListView memberListView = ((MemberListView)resource);
        memberListView.hideLoading();
        break;
      case 5:
        final ScreenView screenView = ((ScreenView)resource);
        screenView.close();
        break;
      case 6:
        final TorteNoView torteNoView = ((TorteNoView)resource);
        // Sign-in is needed first: PickInitialCirclesFragment.close starts the login screen.
        torteNoView.close();
        break;
      case 7:
        final TorteNoView torteNoView1 = ((TorteNoView)resource);
        // The circles are joined: PickInitialCirclesFragment.showFailure ends the loading state.
        torteNoView1.showFailure();
        break;
      case 9:
        final CoachingView coachingView = ((CoachingView)resource);
        coachingView.setDownloadEnabled(false);
        break;
      case 10:
        final CoachingView coachingView1 = ((CoachingView)resource);
        coachingView1.setDownloadEnabled(false);
        break;
      case 11:
        final CoachingView coachingView2 = ((CoachingView)resource);
        coachingView2.setDownloadEnabled(true);
        break;
      case 12:
        final CoachingView coachingView3 = ((CoachingView)resource);
        coachingView3.setDownloadEnabled(false);
        break;
      case 13:
        final CreatePostView createPostView =
            ((CreatePostView)resource);
        createPostView.showPostTypes(AttachmentState.Loading.INSTANCE);
        break;
      case 14:
        final CreatePostView createPostView1 = ((CreatePostView)resource);
        createPostView1.showPostTypes(AttachmentState.Empty.INSTANCE);
        break;
      case 15:
        final PostDetailsView postDetailsView = ((PostDetailsView)resource);
        postDetailsView.showLikers();
        break;
      // Reached for kinds 4, 8, 16 and above, and negative kinds, so all of those expect an
      // InterstitialView.
      default:
        final InterstitialView interstitialView = ((InterstitialView)resource);
        interstitialView.onDismissed();
        break;
    }
  }

  @Override
  public final void apply2(MviContainer container) {
    switch (kind) {
      case 16:
        // Requested before the challenge list is read, so this state change is issued even when no
        // challenge is found and the branch ends early.
        container.updateState((new ActionDispatcher(11)));
        // Flattens every challenge group into its entries, then filters and maps them. distinct
        // then drops equal entries, so a challenge listed in several groups is not more likely to
        // be drawn.
        List challenges =
            (List) StreamFilters.filter(15, ((SydeTorStateBase) container.state).getChallengeGroups().stream().flatMap((new ValueExtractor(3)))).map((new ValueMapper(28))).distinct().collect(Collectors.toList());
        // Random.nextInt throws IllegalArgumentException for a bound of zero, so an empty list
        // ends the branch without posting a side effect.
        if (challenges.isEmpty()) {
          break;
        }
        // nextInt(size) yields 0 to size-1, so with three challenges the index is 0, 1 or 2, each
        // equally likely.
        SoldeRexEntry entity = (SoldeRexEntry) challenges.get(new Random().nextInt(challenges.size()));
        container.postSideEffect((new OpenChallenge(entity)));
        break;
      case 17:
        container.updateState((new ActionDispatcher(10)));
        break;
      case 21:
        container.updateState((new ActionRouter(0)));
        break;
      case 22:
        container.updateState((new PresenterCallback(28)));
        break;
      // Kinds other than 16, 17, 21 and 22 post this photo source as a side effect and leave the
      // state alone.
      default:
        container.postSideEffect(PhotoPickerAction.Source.SELECT_MERGED_MAIN_AND_SELFIE_PICTURE);
        break;
    }
  }

  @Override
  public final void accept(Object o) {
    // Kinds 8, 19, 24, 25 and 27 cast the value to Exception and log it under a fixed tag. Any
    // other kind does nothing with it.
    switch (kind) {
      case 8:
        Exception throwable = ((Exception)o);
        Ln.w("GarviDexPresenter", throwable, "onCoachingScreenDismissed error");
        break;
      case 19:
        Exception exception = ((Exception) o);
        Ln.e("SydeTorContainerHost", exception, "");
        break;
      case 24:
        Exception throwable2 = ((Exception) o);
        Ln.e("JournalEditorMviHost", throwable2, "Failed to fetch config");
        break;
      case 25:
        Exception throwable3 = ((Exception) o);
        Ln.e("JournalEditorMviHost", throwable3, "Failed to fetch config or entries");
        break;
      case 27:
        Exception exception2 = ((Exception) o);
        Ln.e("JournalDayMviHost", "unable to save journal note with error %s", exception2);
        break;
      default:
        // The received list is ignored.
        break;
    }
  }

  /**
   * Ignores kind. An empty Optional throws the exception produced by LiveFeedMissingSupplier;
   * otherwise the LiveFeed's id is returned.
   */
  @Override
  public final Object apply3(Object o) {
    return ((LiveFeed) ((Optional<?>) o).orElseThrow((new LiveFeedMissingSupplier()))).getId();
  }

  @Override
  public final Object reduce2(Object o) {
    switch (kind) {
      case 18:
        SydeTorStateBase t = (SydeTorStateBase)o;
        final SydeTorState.SydeTorStateBuilder builder = t.toBuilder();
        // Adds one to the attempt count, so a state with 2 attempts yields one with 3. The other
        // values come from the previous state's builder.
        builder.downloadAttempts = t.getDownloadAttempts() + 1;
        return builder.build();
      case 23:
        JournalEditorState2 previousState = (JournalEditorState2)o;
        final app.journal2.JournalEditorState.Builder builder2 = previousState.toBuilder();
        // The current text becomes the title only when the editor reports no changes; otherwise
        // the title is cleared. The note is cleared in both cases.
        builder2.noteTitle = previousState.isUnchanged() ?
            previousState.getCurrentText() :
            null;
        builder2.note = null;
        return builder2.build();
      // Every kind other than 18 and 23 lands here and expects a JournalEditorState2.
      default:
        JournalEditorState2 editorState = (JournalEditorState2)o;
        final app.journal2.JournalEditorState.Builder saveBuilder = editorState.toBuilder();
        saveBuilder.isSaveInProgress = Boolean.TRUE;
        return saveBuilder.build();
    }
  }
}
