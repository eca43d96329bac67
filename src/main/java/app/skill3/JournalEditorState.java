package app.skill3;

import presenter.BasePresenter;

/**
 * The tab's view step once SubscribeHandler 0's chain has run: the tab's loading state ends.
 * kind is kept as the caller passes it.
 */
public final class JournalEditorState implements BasePresenter.ViewAction<TabsView> {
    public final BaseTabPresenter presenter;
    public final int kind;

    public JournalEditorState(BaseTabPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept2(TabsView view) {
        view.hideLoading();
    }
}
