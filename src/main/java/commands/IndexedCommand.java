package commands;

import app.postdetails.PostDetailsView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view command chosen by index. 12: the post details screen focuses its comment input, which
 * opens the keyboard (after the loaded comments are shown).
 */
public final class IndexedCommand implements BasePresenter.ViewAction<ScreenNamed> {
    public final int index;

    public IndexedCommand(int index) {
        this.index = index;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (index) {
            case 12:
                ((PostDetailsView) view).focusCommentInput();
                return;
            default:
                throw new IllegalArgumentException("Unknown command " + index);
        }
    }
}
