/*
 * Callback and mapping step for MemberListPresenter, with mode choosing the branch: mode 0 handles
 * the list from clearCachedMembers, 1 a load error, 2 a refresh error, and any other mode a
 * removal error.
 */
package app.members;

import app.callbacks.SwitchCallback;
import app.alnotra.listeners.ConfigMapper;
import app.content4.ValueMapper;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.onboarding.ConditionFilter;
import app.dorvoza.PresenterCallback;
import app.wiring.CircleListMerger;
import co.sylavik.shared.Ln;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class MemberListResultHandler implements Callback, ThrowingFunction {
    public final int mode;
    public final MemberListPresenter presenter;

    public MemberListResultHandler(MemberListPresenter memberListPresenter, int i) {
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
                // The list goes to the view through CircleListMerger; the presenter's members
                // field is left as it is.
                memberListPresenter.withView(new CircleListMerger(list, 1));
                return;
            case 1:
                Exception exc = (Exception) obj;
                memberListPresenter.getClass();
                // The load and refresh error branches only switch the view state and do not log
                // the exception.
                memberListPresenter.withView(new PresenterCallback(4));
                return;
            case 2:
                Exception exc2 = (Exception) obj;
                memberListPresenter.getClass();
                memberListPresenter.withView(new SwitchCallback(0));
                return;
            default:
                Exception exc3 = (Exception) obj;
                memberListPresenter.getClass();
                // Only the removal branch logs the exception before updating the view.
                Ln.w("MemberListPresenter", exc3, "Cannot remove member", new Object[0]);
                memberListPresenter.withView(new PresenterCallback(3));
                return;
        }
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        List<ItemModel> list = (List) obj;
        MemberListPresenter memberListPresenter = this.presenter;
        memberListPresenter.getClass();
        return (List) list.stream().filter(new ConditionFilter(memberListPresenter, 5)).map(new ConfigMapper(memberListPresenter, 5)).sorted(Comparator.comparing(new ValueMapper(16))).collect(Collectors.toList());
    }
}
