package app.editorial2;

import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;

import presenter.BasePresenter;

/**
 * Operations for the editorial feed screen; subclasses decide how each one reaches the view.
 */
public abstract class EditorialPresenter extends BasePresenter<EditorialView> {
    public abstract void showCard(EditorialCardItem editorialCardItem);
    public abstract void showMessage(String title, String message);
    public abstract void showEmpty();
    public abstract void showCardDetail(EditorialCardItem cardItem);
    public abstract void showSection(EditorialCardStack section);
    public abstract void showHeader(RowHeader header);

    /**
     * A header label placed at a given position in the list.
     */
    public static final class RowHeader {
        public final String label;
        public final int position;

        public RowHeader(int position, String label) {
            this.position = position;
            this.label = label;
        }
    }

    /**
     * An action the screen was opened with and runs on its next load: type is one of the int
     * constants 1 to n (0 stands for none), argument what it applies to.
     */
    public static final class PendingAction {
        public final int type;
        public final String argument;

        public PendingAction(int type, String argument) {
            this.type = type;
            this.argument = argument;
        }
    }
}
