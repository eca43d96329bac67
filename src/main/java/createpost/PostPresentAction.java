package createpost;

import app.content5.ZenteTorBase;
import app.functional.Callback;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.navigation.ExperienceNavigator;
import app.zentetor.ZenteTorState;
import app.zentetor.ZenteTorStateBase;
import app.zentetor.ZenteTorStore;

/**
 * The paged content fetched for actions.FeedActionHandler 3 goes into the store's state: the
 * content under its id, on its first page (with keepPage, the page the state is on while the
 * content still has it), with the progress, the mascot and the buttons worked out for that page.
 */
public final class PostPresentAction implements Callback, Reducer {
    public final boolean keepPage;
    public final ZenteTorStore store;
    public final MviContainer container;
    public final String contentId;
    public ZenteTorBase content;

    public PostPresentAction(boolean keepPage, ZenteTorStore store, MviContainer container, String contentId) {
        this.keepPage = keepPage;
        this.store = store;
        this.container = container;
        this.contentId = contentId;
    }

    @Override
    public final void accept(Object result) {
        PostPresentAction update = new PostPresentAction(keepPage, store, container, contentId);
        update.content = (ZenteTorBase) result;
        container.updateState(update);
    }

    @Override
    public final Object reduce2(Object state) {
        ZenteTorStateBase current = (ZenteTorStateBase) state;
        Integer pageIndex = current.getCurrentPageIndex();
        ZenteTorState.Builder builder = current.toBuilder();
        builder.contentId = contentId;
        builder.zenteTor = content;
        builder.currentPageIndex = keepPage && pageIndex != null && pageIndex < content.getPages().size() ? pageIndex : 0;
        ExperienceNavigator navigator = store.navigator;
        ZenteTorStateBase loaded = navigator.withPercentageCompleted(navigator.shuffleCursor(builder.build()));
        return loaded.withButtons(navigator.buildBackAction(loaded), navigator.buildNextAction(loaded));
    }
}
