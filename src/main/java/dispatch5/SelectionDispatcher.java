package dispatch5;

import app.camera.CallbackDispatcher;
import app.habit3.HabitRepositoryPresenter;
import app.habit3.HabitRepositoryView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * View action selected by kind. Kind 24 (HabitRepositoryPresenter.selectHabitItem) shows the icon
 * list of the habit source with the chosen habit's item marked, as collectSelectedItems builds it.
 * A kind without a branch throws IllegalStateException.
 */
public final class SelectionDispatcher implements BasePresenter.ViewAction {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public SelectionDispatcher(int kind, Object owner, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 24:
                ((HabitRepositoryView) view).showItems(HabitRepositoryPresenter.collectSelectedItems((CallbackDispatcher) this.second, (String) this.first));
                return;
            default:
                throw new IllegalStateException("SelectionDispatcher: no branch for kind " + this.kind);
        }
    }
}
