package app.today2;

import content.ContentItem;
import today.TodayPresenter;

import java.util.concurrent.Callable;

/**
 * Calls run once a tutorial step allows them, picked by kind. Kind 0 (DispatchAction 1, the daily
 * pledge tapped) opens the pledge's post on the Today view.
 */
public final class JournalEditorState implements Callable<Void> {
    public final TodayPresenter presenter;
    public final ContentItem item;
    public final int kind;

    public JournalEditorState(TodayPresenter presenter, ContentItem item, int kind) {
        this.presenter = presenter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Void call() {
        switch (kind) {
            case 0: {
                ContentItem post = item;
                presenter.withView(view -> view.openDailyPledge(post));
                return null;
            }
            default:
                throw new IllegalStateException("Unknown JournalEditorState kind " + kind);
        }
    }
}
