/*
 * Success callback for MemberListPresenter whose mode picks the view update: mode 0 for
 * loadMembers, 1 for refreshMembers, and any other for a completed removal.
 */
package app.members;

import app.functional.Callback;
import app.purchase.TabListFunction;
import app.camera.impl.ActionDispatcher;
import app.circles.create.ViewUpdateAction;

import java.util.List;

public final class MemberViewHandler implements Callback {
    public final int mode;
    public final MemberListPresenter presenter;

    public MemberViewHandler(MemberListPresenter memberListPresenter, int i) {
        this.mode = i;
        this.presenter = memberListPresenter;
    }

    @Override // app.functional.Callback
    public final void accept(Object obj) {
        int i = this.mode;
        MemberListPresenter memberListPresenter = this.presenter;
        switch (i) {
            case 0:
                List<ItemModel> list = (List) obj;
                memberListPresenter.getClass();
                memberListPresenter.withView(new TabListFunction(list, 1));
                return;
            case 1:
                // refreshMembers delivers a String here, not a member list, and
                // ActionDispatcher(16) passes it to the view together with the presenter.
                String str = (String) obj;
                memberListPresenter.getClass();
                memberListPresenter.withView(new ActionDispatcher(16, memberListPresenter, str));
                return;
            default:
                List<ItemModel> list2 = (List) obj;
                memberListPresenter.getClass();
                memberListPresenter.withView(new ViewUpdateAction(list2, 1));
                // After a removal the view gets the refreshed list and the avatar_view_cached_time
                // preference is removed, so the next read finds no stored value.
                memberListPresenter.solneZoStorage.preferences.remove("avatar_view_cached_time");
                return;
        }
    }
}
