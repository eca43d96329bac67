package app.viewactions;

import app.recipes.RecipeView;
import app.task.Capture;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * The recipe screen's download step (app.camera2.DispatchingCallback 20, kind 27): the view is
 * given the captured media type and book.
 */
public final class RecipeViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final BasePresenter presenter;
    public final Capture mediaType;
    public final Capture book;

    public RecipeViewAction(int kind, BasePresenter presenter, Capture mediaType, Capture book) {
        this.kind = kind;
        this.presenter = presenter;
        this.mediaType = mediaType;
        this.book = book;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        ((RecipeView) view).showDownload(this.mediaType.getValue(), this.book.getValue());
    }
}
