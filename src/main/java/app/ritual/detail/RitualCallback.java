/*
 * Routes a task result back to the ritual detail presenter by kind: kind 0 ignores the value,
 * sends view command 24 and reloads the ritual data (it is used after a ritual id change), while
 * any other kind treats the value as a list and passes it to the view through a CircleListMerger.
 */
package app.ritual.detail;

import java.util.List;

import app.functional.Callback;
import app.wiring.CircleListMerger;
import app.viewcommands.ViewCommand;

public final class RitualCallback implements Callback {
    public final int kind;
    public final RitualDetailPresenter presenter;

    public RitualCallback(RitualDetailPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        RitualDetailPresenter ritualDetailPresenter = this.presenter;
        switch (this.kind) {
            case 0:
                ritualDetailPresenter.withView(new ViewCommand(24));
                ritualDetailPresenter.reloadRitualData();
                return;
            default:
                List list = (List) obj;
                ritualDetailPresenter.withView(new CircleListMerger(list, 3));
                return;
        }
    }
}
