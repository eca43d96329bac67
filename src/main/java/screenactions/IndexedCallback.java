package screenactions;

import app.circles.create.CreateCircleView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/** A view action chosen by its id alone: 28 shows the create/edit screen's update progress (an edit is being saved), 29 its load error with a retry (the circle to edit could not be loaded). */
public final class IndexedCallback implements BasePresenter.ViewAction {
    public final int id;

    public IndexedCallback(int id) {
        this.id = id;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.id) {
            case 28:
                ((CreateCircleView) view).showCircleForm();
                return;
            case 29:
                ((CreateCircleView) view).showLoadError();
                return;
            default:
                throw new IllegalStateException("Unknown view action " + this.id);
        }
    }
}
