package app.zentetor;

import app.journal2.JournalEditorCallback;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.congrat.scenes.MultiTaskHandler;

/**
 * Action run against an MviContainer. It keeps the store to reach both the state reducer and the
 * page repository.
 */
public final class ZenteTorEffect implements Action {
    public final int type;
    public final ZenteTorStore store;

    public ZenteTorEffect(ZenteTorStore store, int type) {
        this.type = type;
        this.store = store;
    }

    @Override
    public final void apply2(MviContainer mviContainer) {
        // Type 0 goes back a page (MultiTaskHandler 7), any other type reads the content of the current
        // state from the page repository, after which the content counts as consumed.
        switch (this.type) {
            case 0:
                mviContainer.updateState(new MultiTaskHandler(store, 7));
                return;
            default:
                // The content id comes from the container's current state at the time apply2 runs.
                // The result is handed on with the container.
                store.pageRepository.getContent(((ZenteTorStateBase) mviContainer.state).getContentId())
                    .subscribe(new JournalEditorCallback(1, mviContainer));
                return;
        }
    }
}
