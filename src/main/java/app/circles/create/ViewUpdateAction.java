/*
 * Carries a list to one of two consumers. As a view action, type 0 shows it as tags on a TagsView,
 * and any other type shows it as removed members on a MemberListView. As an MVI action it treats
 * the list as Cleanup entries and runs each one's cancelTask, ignoring the type.
 */
package app.circles.create;

import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.members.MemberListView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.List;

public final class ViewUpdateAction implements BasePresenter.ViewAction, Action {
    public final int type;
    public final List payload;

    public ViewUpdateAction(List payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        switch (type) {
            case 0:
                ((TagsView) screen).showTags(payload);
                break;
            default:
                ((MemberListView) screen).showRemovedMembers(payload);
                break;
        }
    }

    @Override
    public final void apply2(MviContainer container) {
        // Every element must be a Cleanup, or the loop fails with ClassCastException; tasks run in
        // list order on the calling thread.
        for (MviContainer.Cleanup cleanup : (List<MviContainer.Cleanup>) payload) {
            cleanup.cancelTask.run();
        }
    }
}
